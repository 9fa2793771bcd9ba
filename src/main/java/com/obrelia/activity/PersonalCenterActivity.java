/*
 * Profile hub that shows the user's portrait, a header image, name, level and balance, and sends
 * each tapped row to its own screen. Name, level and the image address come from user info held by
 * the app object. The balance comes from a server request. Setup finds the views, fills them and
 * then attaches listeners. On every resume it logs in again with the stored credentials and
 * refills the data, so the first display runs the image loads and the balance request twice, once
 * from onCreate and once from onResume. The quit row asks for confirmation, then opens the login
 * screen, clears the login flag, queues this activity for destruction and logs out of and
 * disconnects from RongIM.
 */
package com.obrelia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.base.interfaces.ShowData;
import com.obrelia.BaseActivity;
import com.obrelia.MainActivity;
import com.obrelia.R;
import com.obrelia.efanyiApp;
import com.obrelia.http.HttpService;
import com.obrelia.http.bean.FindPriceBean;
import com.obrelia.http.bean.FindPriceBeanDataBean;
import com.obrelia.http.postbean.FindPricePostBean;
import com.obrelia.therad.TranslateBackgroundAsynTask;
import com.obrelia.utils.ImageLoader;
import com.obrelia.view.IOSDialog;

import io.rong.imkit.RongIM;

/**
 * 个人中心
 */
public class PersonalCenterActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Assigned by the feedback and help cases. The back case and the logout dialog each declare
     * their own local Intent instead.
     */
    private Intent intent;
    private ImageView topView;
    private ImageView portraitImageView;
    private View balanceView;
    private TextView balanceTextView;
    private TextView nameTextView;
    private TextView levelTextView;
    private TextView moneyTextView;
    private Button rechargeButton;
    private ImageButton editImageButton;
    private View orderView;
    private View appraiseView;
    private View settingView;
    private View feedbackView;
    private View aboutView;
    private View helpView;
    private View bottomQuitButton;
    private View calculator;

    private String userId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_center);
        userId = efanyiApp.getApp().getUserID();
        initUI();
        initData();
        monitor();

    }

    /**
     * The back row gets its listener here, while every other row gets one in monitor. Must run
     * before initData and monitor, which use these fields.
     */
    private void initUI() {
        editImageButton = (ImageButton) findViewById(R.id.head_right);
        topView = (ImageView) findViewById(R.id.activity_personal_center_top_relativeLayout);
        portraitImageView = (ImageView) findViewById(R.id.activity_personal_center_portrait_imageView);
        balanceView = findViewById(R.id.activity_personal_center_balance_relativeLayout);
        balanceTextView = (TextView) findViewById(R.id.activity_personal_center_balance_textView);
        nameTextView = (TextView) findViewById(R.id.activity_personal_center_name_textView);
        levelTextView = (TextView) findViewById(R.id.activity_personal_center_level_textView);
        moneyTextView = (TextView) findViewById(R.id.activity_personal_center_money_textView);
        rechargeButton = (Button) findViewById(R.id.activity_personal_center_recharge_button);
        orderView = findViewById(R.id.activity_personal_center_order_relativeLayout);
        appraiseView = findViewById(R.id.activity_personal_center_comment_relativeLayout);
        settingView = findViewById(R.id.activity_personal_center_setting_relativeLayout);
        feedbackView = findViewById(R.id.activity_personal_center_feedback_relativeLayout);
        aboutView = findViewById(R.id.activity_personal_center_about_relativeLayout);
        helpView = findViewById(R.id.activity_personal_center_help_relativeLayout);
        bottomQuitButton = findViewById(R.id.activity_personal_center_bottom_quit_button);
        calculator = findViewById(R.id.activity_personal_calculator_relativeLayout);
        findViewById(R.id.activity_personal_center_back_relativeLayout).setOnClickListener(this);
    }

    private void initData() {
        // "".equals returns false for null, so the null test still catches a missing address.
        // Images load only when the address is non-null and non-empty; otherwise the default views
        // are kept.
        if ("".equals(efanyiApp.getApp().getUserInfo().getHeadurl()) || efanyiApp.getApp().getUserInfo().getHeadurl() == null) {
        } else {
            ImageLoader.displayImage(efanyiApp.getApp().getUserInfo().getHeadurl(), portraitImageView);
            // The same address feeds both the portrait and a background task that fills the top
            // image view.
            new TranslateBackgroundAsynTask(efanyiApp.getApp().getUserInfo().getHeadurl(), topView, this).execute(0);
        }

        // Runs each time initData does. The first data element's balance is shown with no suffix.
        HttpService.findPrice(this, new ShowData<FindPriceBean>() {
            @Override
            public void showData(FindPriceBean findPriceBean) {
                if (findPriceBean.isSuccess()) {
                    balanceTextView.setText(findPriceBean.getData().get(0).getBalance());
                }
            }
        }, new FindPricePostBean(efanyiApp.getApp().getUserToken()));
        // Name and level come from the stored user info, not the response, so they are set before
        // the balance request returns.
        nameTextView.setText(efanyiApp.getApp().getUserInfo().getName());
        levelTextView.setText(efanyiApp.getApp().getUserInfo().getLeveltext());
    }

    private void monitor() {
        editImageButton.setOnClickListener(this);
        rechargeButton.setOnClickListener(this);
        orderView.setOnClickListener(this);
        appraiseView.setOnClickListener(this);
        settingView.setOnClickListener(this);
        feedbackView.setOnClickListener(this);
        aboutView.setOnClickListener(this);
        helpView.setOnClickListener(this);
        bottomQuitButton.setOnClickListener(this);
        balanceView.setOnClickListener(this);
        calculator.setOnClickListener(this);
        portraitImageView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The portrait and the head_right button both open the same personal information
            // screen.
            case R.id.activity_personal_center_portrait_imageView:
                goToNextActivity(PersonalInformationActivity.class);
                break;
            case R.id.activity_personal_center_balance_relativeLayout:
                // The balance row opens the date-ranged order details screen.
                goToNextActivity(OrderDetailsActivity.class);
                break;
            case R.id.activity_personal_center_recharge_button:
                //充值
                goToNextActivity(RechargeActivity.class);
                break;
            case R.id.activity_personal_center_order_relativeLayout:
                //我的订单
                goToNextActivity(MyOrderActivity.class);
                break;
            case R.id.activity_personal_center_comment_relativeLayout:
                //全部评论
                goToNextActivity(AllCommentActivity.class);
                break;
            case R.id.activity_personal_calculator_relativeLayout:
                goToNextActivity(calculatorActivity.class);
                break;
            case R.id.activity_personal_center_setting_relativeLayout:
                //设置
                goToNextActivity(SettingActivity.class);
                break;
            case R.id.activity_personal_center_feedback_relativeLayout:
                //意见反馈
                intent = new Intent(this, CommentActivity.class);
                // Opens the comment screen with extra "comment" set to 2; the help row does the
                // same with "jump_activity" set to 2.
                intent.putExtra("comment", 2);
                startActivity(intent);
                break;
            case R.id.activity_personal_center_about_relativeLayout:
                //关于我们
                goToNextActivity(AboutUsActivity.class);
                break;
            case R.id.activity_personal_center_bottom_quit_button:
                //退出当前用户
                final IOSDialog dialog = new IOSDialog(this);
                // Confirm is the left button and cancel the right one. Cancel has no listener, so
                // it only closes the dialog.
                dialog.builder().setMsg("是否确认退出？").setCancelable(true).setLeftButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        Intent intent = new Intent(PersonalCenterActivity.this, LoginActivity.class);
                        // The login screen is started first, then the login flag is cleared, this
                        // activity is queued for destruction under its name, and RongIM logs out
                        // and disconnects.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("LOG", 1);
                        startActivity(intent);
                        efanyiApp.getApp().setLoginStatus(false);
                        efanyiApp.addDestroyActivity(PersonalCenterActivity.this, "PersonalCenterActivity");
                        RongIM.getInstance().logout();
                        RongIM.getInstance().disconnect();
                    }
                }).setRightButton("取消", null).show();

                break;
            case R.id.activity_personal_center_help_relativeLayout:
                //注册服务协议
                intent = new Intent(this, RegistrationProtocolActivity.class);
                intent.putExtra("jump_activity", 2);
                startActivity(intent);
                break;
            case R.id.activity_personal_center_back_relativeLayout:
                // Back starts the main screen as a new task rather than finishing this one.
                Intent intent = new Intent(this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.head_right:
                goToNextActivity(PersonalInformationActivity.class);
                break;
        }
    }


    @Override
    protected void onResume() {
        // Logs in again with the stored user name and password, then refreshes the balance and
        // images; super.onResume runs only after both have started.
        login(efanyiApp.getApp().getUserName(), efanyiApp.getApp().getPassword(), this);
        initData();
        super.onResume();
    }
}
