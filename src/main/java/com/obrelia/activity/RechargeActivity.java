/*
 * Lets the user top up their balance with Alipay or WeChat. On creation it fetches the price data
 * for the user's country and level and shows the minimum balance as a deposit plus a prepaid fee.
 * The payment rows move a check mark and set tag, which the next button reads to choose between
 * asking the server for an Alipay order id and paying through WeChat directly. PayPal results
 * arriving with request code 1 are logged and, on success, announced with a toast, and the PayPal
 * service is stopped when the screen is destroyed.
 */
package com.obrelia.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bm.base.interfaces.ShowData;
import com.obrelia.BaseActivity;
import com.obrelia.R;
import com.obrelia.alipay.Payzf;
import com.obrelia.efanyiApp;
import com.obrelia.http.HttpService;
import com.obrelia.http.bean.AliPayOrderIdBean;
import com.obrelia.http.bean.AliPayOrderIdDataBean;
import com.obrelia.http.bean.FindPriceSatisfyBean;
import com.obrelia.http.postbean.AliPayOrderIdPostBean;
import com.obrelia.http.postbean.FindPriceSatisfyPostBean;
import com.obrelia.weixin.WeiXinPay;
import com.paypal.android.sdk.payments.PayPalService;
import com.paypal.android.sdk.payments.PaymentActivity;
import com.paypal.android.sdk.payments.PaymentConfirmation;

import org.json.JSONException;

public class RechargeActivity extends BaseActivity implements View.OnClickListener, TextWatcher {

    private ImageView palImageView;
    private ImageView walletImageView;
    private ImageView messageImageView;
    private View palView;
    private View walletView;
    private View messageView;
    private EditText moneyEditText;
    private Button nextButton;
    private Payzf payzf;
    //标记选择的是 支付宝 还是微信 true->支付宝 false->微信
    private boolean tag = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        initData();
        monitor();
    }

    private void initData() {
        palImageView = (ImageView) findViewById(R.id.activity_recharge_pal_imageView);
        walletImageView = (ImageView) findViewById(R.id.activity_recharge_wallet_identification_imageView);
        messageImageView = (ImageView) findViewById(R.id.activity_recharge_message_identification_imageView);

        palView = findViewById(R.id.activity_recharge_pay_relativeLayout);
        walletView = findViewById(R.id.activity_recharge_wallet_relativeLayout);
        messageView = findViewById(R.id.activity_recharge_message_relativeLayout);

        moneyEditText = (EditText) findViewById(R.id.activity_recharge_money_editText);

        nextButton = (Button) findViewById(R.id.activity_recharge_next_button);

        setTitle(getResources().getString(R.string.recharge));


        // The price request is keyed by the user's country id, turned into a string, and level,
        // both read straight from the cached user info.
        HttpService.findPriceSatisfy(this, new ShowData<FindPriceSatisfyBean>() {
            @Override
            public void showData(FindPriceSatisfyBean data) {

                if (data.isSuccess()){
                        // Only the first entry of the reply is used; the minimum balance is its
                        // deposit plus its fee, so a deposit of 100 and a fee of 20 give 120.0 in
                        // the text.
                        double p=data.getData().get(0).getMoney()+data.getData().get(0).getPrice();
                    TextView t=(TextView)findViewById(R.id.text);
                    t.setText("请保证您的账户余额为"+p+"元人民币以上，其中"+data.getData().get(0).getMoney()+"元为服务保证金，其余部分为预交的信息服务费，详情见服务保证金与信息服务费的管理规则。");
                }
            }
        },new FindPriceSatisfyPostBean(efanyiApp.getApp().getUserInfo().getCountryid()+"",efanyiApp.getApp().getUserInfo().getLevel()));
    }

    private void monitor() {
        palView.setOnClickListener(this);
        walletView.setOnClickListener(this);
        messageView.setOnClickListener(this);
        moneyEditText.addTextChangedListener(this);
        nextButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_recharge_pay_relativeLayout:
                // This row only moves the check mark and leaves tag as it was, so the next button
                // still follows the last Alipay or WeChat choice.
                walletImageView.setVisibility(View.GONE);
                messageImageView.setVisibility(View.GONE);
                palImageView.setVisibility(View.VISIBLE);
                break;
            case R.id.activity_recharge_wallet_relativeLayout:
                tag = true;
                messageImageView.setVisibility(View.GONE);
                palImageView.setVisibility(View.GONE);
                walletImageView.setVisibility(View.VISIBLE);
                break;
            case R.id.activity_recharge_message_relativeLayout:
                tag = false;
                walletImageView.setVisibility(View.GONE);
                palImageView.setVisibility(View.GONE);
                messageImageView.setVisibility(View.VISIBLE);
                break;
            case R.id.activity_recharge_next_button:
                String money = moneyEditText.getText().toString();
                // An empty amount stops here with a toast; anything else is passed on as typed.
                if (money.isEmpty()) {
                    Toast.makeText(this, "金额不能为空", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (tag) {//支付宝
                    // The server first issues an order id and a notify URL for the token and
                    // amount; payment starts only if that request succeeds.
                    HttpService.AliPayOrderId(this, new ShowData<AliPayOrderIdBean>() {
                        @Override
                        public void showData(AliPayOrderIdBean aliPayOrderIdBean) {
                            if(aliPayOrderIdBean.isSuccess()){
                                String url = aliPayOrderIdBean.getData().get(0).getNotifyurl();
                                String order=aliPayOrderIdBean.getData().get(0).getOrderid();
                                // A new local Payzf is made for each payment, and the amount is
                                // read again from the edit box when the reply arrives.
                                Payzf payzf=new Payzf(RechargeActivity.this);
                                payzf.pay("E翻译订单","2",order,moneyEditText.getText().toString(),url);
                            }
                        }
                    },new AliPayOrderIdPostBean(efanyiApp.getApp().getUserToken(),moneyEditText.getText().toString()));

                } else {//微信
                    // WeChat payment makes no server round trip here; the amount string goes
                    // straight to WeiXinPay.
                    WeiXinPay weiXinPay = new WeiXinPay(this);
                    weiXinPay.pay(moneyEditText.getText().toString());

                }
                break;
            default:
                break;
        }
    }

    /**
     * 处理PayPal页面支付后的返回结果
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 is handled; any other result is ignored.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                // The confirmation and its payment are logged as indented JSON before the success
                // toast; a JSON error skips the toast.
                PaymentConfirmation confirm = data.getParcelableExtra(PaymentActivity.EXTRA_RESULT_CONFIRMATION);
                if (confirm != null) {
                    try {
                        Log.i("BaseActivity", confirm.toJSONObject().toString(4));
                        Log.i("BaseActivity", confirm.getPayment().toJSONObject().toString(4));
                        Toast.makeText(RechargeActivity.this,"充值成功",Toast.LENGTH_SHORT).show();

                    } catch (JSONException e) {
                        Log.e("BaseActivity", "an extremely unlikely failure occurred: ", e);
                    }
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                Log.i("BaseActivity", "The user canceled.");
            } else if (resultCode == PaymentActivity.RESULT_EXTRAS_INVALID) {
                Log.i(
                        "BaseActivity",
                        "An invalid Payment or PayPalConfiguration was submitted. Please see the docs.");
            }
        }
    }


    @Override
    public void onDestroy() {
        // Stop service when done
        stopService(new Intent(this, PayPalService.class));
        super.onDestroy();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String money = moneyEditText.getText().toString();
        // A lone 0 is cleared as soon as it is typed into an empty box, so the amount cannot begin
        // that way; a 0 put in front of other digits, as in 05, is kept.
        if (money.length() == 1 && money.equals("0")) {
            moneyEditText.getText().clear();
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
