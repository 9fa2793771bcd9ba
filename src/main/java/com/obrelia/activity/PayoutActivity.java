/*
 * Lets the user pick one of three option rows, enter an amount and send a request. Each row shows
 * its own marker image and hides the other two. The chosen row is remembered in a tag string
 * shared between the click cases: the wallet row sets "2" and the message row sets "1". The next
 * button sends the token, that tag and the amount text. On success it opens the login screen, and
 * on failure it shows the server's message.
 */
package com.obrelia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.bm.base.interfaces.ShowData;
import com.obrelia.BaseActivity;
import com.obrelia.R;
import com.obrelia.efanyiApp;
import com.obrelia.http.HttpService;
import com.obrelia.http.bean.ApplyExitBean;
import com.obrelia.http.postbean.ApplyExitPostBean;

/**
 * 提现页
 */
public class PayoutActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Starts at "2", the same value the wallet row sets, so submitting without tapping a row sends
     * "2".
     */
    private String tag="2";
    // View
    private View palView, walletView, messageView;
    // ImageView
    private ImageView palImageView, walletImageView, messageImageView;
    // EditText
    private EditText moneyEditText;
    // Button
    private Button nextButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payout);

        // Must run before monitor, because monitor attaches listeners to the views that initData
        // looks up.
        initData();
        monitor();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        //// 充值方式
        palImageView = (ImageView) findViewById(R.id.activity_recharge_pal_imageView);
        walletImageView = (ImageView) findViewById(R.id.activity_recharge_wallet_identification_imageView);
        messageImageView = (ImageView) findViewById(R.id.activity_recharge_message_identification_imageView);
        palView = findViewById(R.id.activity_recharge_pay_relativeLayout);
        walletView = findViewById(R.id.activity_recharge_wallet_relativeLayout);
        messageView = findViewById(R.id.activity_recharge_message_relativeLayout);
        //// 充值金额
        moneyEditText = (EditText) findViewById(R.id.activity_recharge_money_editText);
        //// 下一页
        nextButton = (Button) findViewById(R.id.activity_recharge_next_button);

        // 标题
        setTitle(getResources().getString(R.string.monkey));
    }

    /**
     * Only the three rows and the button get listeners; the marker images only change visibility.
     */
    private void monitor() {
        palView.setOnClickListener(this);
        walletView.setOnClickListener(this);
        messageView.setOnClickListener(this);
        nextButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_recharge_pay_relativeLayout:
                // This row swaps the marker images but leaves tag alone, so the tag last set by
                // the wallet or message row, or its starting value, is still what gets sent.
                walletImageView.setVisibility(View.GONE);
                messageImageView.setVisibility(View.GONE);
                palImageView.setVisibility(View.VISIBLE);
                break;
            case R.id.activity_recharge_wallet_relativeLayout:
                tag="2";
                messageImageView.setVisibility(View.GONE);
                palImageView.setVisibility(View.GONE);
                walletImageView.setVisibility(View.VISIBLE);
                break;
            case R.id.activity_recharge_message_relativeLayout:
                tag="1";
                walletImageView.setVisibility(View.GONE);
                palImageView.setVisibility(View.GONE);
                messageImageView.setVisibility(View.VISIBLE);
                break;
            case R.id.activity_recharge_next_button:
                //进入下一页
                String money = moneyEditText.getText().toString();
                // Only empty text is rejected, with a short prompt. Any other text is sent
                // unchanged as the amount.
                if(money.isEmpty()) {
                    Toast.makeText(this, "账号不能为空", Toast.LENGTH_SHORT).show();
                }else {
                    // Post bean arguments are token, then tag, then amount text.
                    HttpService.applyExit(this, new ShowData<ApplyExitBean>() {
                        @Override
                        public void showData(ApplyExitBean applyExitBean) {
                            if (applyExitBean.isSuccess()) {
                                // The login screen is started without finishing this one, so this
                                // screen stays on the back stack.
                                Intent i = new Intent(PayoutActivity.this, LoginActivity.class);
                                startActivity(i);
                            }
                            else {
                                // The server's message text is shown as-is on failure.
                                Toast.makeText(PayoutActivity.this,applyExitBean.getMsg(),Toast.LENGTH_SHORT).show();
                            }
                        }
                    },new ApplyExitPostBean(efanyiApp.getApp().getUserToken(),tag,money));
                }

                    break;
        }
    }
}
