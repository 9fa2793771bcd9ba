/*
 * Screen with four tappable rows: three open RegistrationProtocolActivity, each with a different
 * jump_activity extra, and one opens a bottom share dialog whose buttons route back into the same
 * onClick. Each share button builds fresh Platform.ShareParams, hands them to one ShareSDK
 * platform with this activity as listener, then dismisses the dialog. ShareSDK reports back
 * through onComplete, onError and onCancel, which post coded messages to the handler so the result
 * Toast is shown on the main thread. The SDK is started in onCreate and stopped in onDestroy.
 */
package com.obrelia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.obrelia.BaseActivity;
import com.obrelia.R;
import com.obrelia.view.ShareDialogView;

import java.util.HashMap;

public class AboutUsActivity extends BaseActivity implements View.OnClickListener, PlatformActionListener {


    private TextView aboutUsTextView, shareTextView, mTOSTextView, accountingRulesTextView;
    private ImageView aboutUsBackImageView, shareBackImageView, mTOSBackImageView, accountingRulesBackImageView;
    private RelativeLayout aboutUsRelativeLayout, feedbackRelativeLayout, usingHelpRelativeLayout, shareRelativeLayout, mTOSRelativeLayout, accountingRulesRelativeLayout;
    private Intent intent;
    private ShareDialogView shareDialogView;
    /**
     * Rebuilt on every share tap, so it holds only the parameters of the most recent share.
     */
    private Platform.ShareParams sp;

    /**
     * Built with the no-argument constructor while the activity is being created, so it is bound
     * to the main looper and its Toasts run there. Message codes are 1 for Sina Weibo done, 3 for
     * Wechat Moments done, 5 for cancelled and 6 for an error whose text is in obj.
     */
    private Handler handler = new Handler() {

        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Toast.makeText(getApplicationContext(), "分享成功", Toast.LENGTH_SHORT).show();
                    break;
                case 3:
                    Toast.makeText(getApplicationContext(), "分享成功", Toast.LENGTH_SHORT).show();
                    break;
                case 5:
                    Toast.makeText(getApplicationContext(), "分享已取消", Toast.LENGTH_SHORT).show();
                    break;
                case 6:
                    Toast.makeText(getApplicationContext(), "分享失败啊" + msg.obj, Toast.LENGTH_SHORT).show();
                    break;
                default:
                    Toast.makeText(getApplicationContext(), "分享成功", Toast.LENGTH_SHORT).show();
                    break;
            }
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        setTitle("关于我们");
        // Must run before any ShareSDK.getPlatform call in onClick; it is paired with stopSDK in
        // onDestroy.
        ShareSDK.initSDK(this);

        initUI();
        // Only the four screen rows are wired here; the dialog's buttons get this listener later
        // in shareDialog, once the dialog exists.
        onClickListener();

        new Intent();
    }

    private void initUI() {
        aboutUsBackImageView = (ImageView) findViewById(R.id.activity_about_us_back);
        aboutUsTextView = (TextView) findViewById(R.id.activity_about_us);
        aboutUsRelativeLayout = (RelativeLayout) findViewById(R.id.activity_about_us_relativeLayout);

        shareBackImageView = (ImageView) findViewById(R.id.activity_about_us_share_back);
        shareTextView = (TextView) findViewById(R.id.activity_about_us_share);
        shareRelativeLayout = (RelativeLayout) findViewById(R.id.activity_about_us_share_relativeLayout);

        mTOSBackImageView = (ImageView) findViewById(R.id.activity_about_us_terms_of_service_back);
        mTOSTextView = (TextView) findViewById(R.id.activity_about_us_terms_of_service);
        mTOSRelativeLayout = (RelativeLayout) findViewById(R.id.activity_about_us_terms_of_service_relativeLayout);

        accountingRulesBackImageView = (ImageView) findViewById(R.id.activity_about_us_accounting_rules_back);
        accountingRulesTextView = (TextView) findViewById(R.id.activity_about_us_accounting_rules);
        accountingRulesRelativeLayout = (RelativeLayout) findViewById(R.id.activity_about_us_accounting_rules_relativeLayout);
    }

    void onClickListener() {
        aboutUsRelativeLayout.setOnClickListener(this);
        shareRelativeLayout.setOnClickListener(this);
        mTOSRelativeLayout.setOnClickListener(this);
        accountingRulesRelativeLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // One method serves both the screen rows and the share dialog buttons. The dialog cases
        // use shareDialogView, which is non-null only after shareDialog has run, and that is also
        // the only time those buttons are reachable.
        switch (v.getId()) {
            case R.id.activity_about_us_relativeLayout:
                intent = new Intent(this, RegistrationProtocolActivity.class);
                // The three rows open the same activity and differ only in this number: 1 here, 3
                // for terms of service, 4 for accounting rules.
                intent.putExtra("jump_activity", 1);
                startActivity(intent);
                break;
            case R.id.activity_about_us_share_relativeLayout:
                shareDialog();
                break;
            case R.id.activity_about_us_terms_of_service_relativeLayout:
                intent = new Intent(this, RegistrationProtocolActivity.class);
                intent.putExtra("jump_activity", 3);
                startActivity(intent);
                break;
            case R.id.activity_about_us_accounting_rules_relativeLayout:
                intent = new Intent(this, RegistrationProtocolActivity.class);
                intent.putExtra("jump_activity", 4);
                startActivity(intent);
                break;


            //常用分享平台

            case R.id.weixing:
                // Wechat, QQ and Wechat Moments all share the same web-page card: title, logo
                // image URL and target URL.
                sp = new Platform.ShareParams();
                sp.setShareType(Platform.SHARE_WEBPAGE);
                sp.setTitle("出国找翻译就选“e翻译”");
                sp.setImageUrl("http://www.share-demo.example/images/logo.png");
                sp.setUrl("http://www.share-demo.example");
                Platform we = ShareSDK.getPlatform(Wechat.NAME);
                we.setPlatformActionListener(this);
                we.share(sp);
                shareDialogView.dismiss();
                break;
            case R.id.qq:
                sp = new Platform.ShareParams();

                sp.setShareType(Platform.SHARE_WEBPAGE);
                sp.setTitle("出国找翻译就选“e翻译”");
                sp.setImageUrl("http://www.share-demo.example/images/logo.png");
                sp.setUrl("http://www.share-demo.example");
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                qq.setPlatformActionListener(this);
                qq.share(sp);
                shareDialogView.dismiss();
                break;
            case R.id.zone:
                sp = new Platform.ShareParams();
                sp.setShareType(Platform.SHARE_WEBPAGE);
                sp.setTitle("出国找翻译就选“e翻译”");
                // QZone additionally gets a title link, set to the same page URL.
                sp.setTitleUrl("http://www.share-demo.example");
                sp.setImageUrl("http://www.share-demo.example/images/logo.png");
                sp.setUrl("http://www.share-demo.example");
                Platform qz = ShareSDK.getPlatform(QZone.NAME);
                qz.setPlatformActionListener(this);
                qz.share(sp);
                shareDialogView.dismiss();
                break;
            case R.id.activity_about_us_dialog_friend:
                sp = new Platform.ShareParams();
                sp.setShareType(Platform.SHARE_WEBPAGE);
                sp.setTitle("出国找翻译就选“e翻译”");
                sp.setImageUrl("http://www.share-demo.example/images/logo.png");
                sp.setUrl("http://www.share-demo.example");
                Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
                wechatMoments.setPlatformActionListener(this);
                wechatMoments.share(sp);
                shareDialogView.dismiss();
                break;
            case R.id.activity_about_us_dialog_sin:
                // Sina Weibo gets no share type; the page link is embedded in the text instead,
                // next to the logo image.
                sp = new Platform.ShareParams();
                sp.setText("出国找翻译就选“e翻译” http://www.share-demo.example/");
                sp.setImageUrl("http://www.share-demo.example/images/logo.png");
                Platform sinaWeibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                sinaWeibo.setPlatformActionListener(this);
                sinaWeibo.share(sp);
                shareDialogView.dismiss();
                break;
            case R.id.activity_about_us_dialog_cancel_button:
                shareDialogView.dismiss();
                break;
        }
    }

    private void shareDialog() {
        // A new dialog is created on every tap of the share row, and it replaces the reference
        // that the dialog cases in onClick dismiss.
        shareDialogView = new ShareDialogView(this, R.style.dialog_aboutUs);
        shareDialogView.getWindow().setGravity(Gravity.BOTTOM);
        // The cancel, Moments ("friend") and Weibo ("sin") buttons are wired through setters, and
        // the other three through getView lookups; all six end in onClick.
        shareDialogView.setCancelButtonListener(this);
        shareDialogView.setFriendTextViewListener(this);
        shareDialogView.setSinTextViewListener(this);
        shareDialogView.getView(R.id.weixing).setOnClickListener(this);
        shareDialogView.getView(R.id.qq).setOnClickListener(this);
        shareDialogView.getView(R.id.zone).setOnClickListener(this);
        shareDialogView.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ShareSDK.stopSDK(this);
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // Only Sina Weibo and Wechat Moments completions produce a message; completions from
        // Wechat, QQ or QZone post nothing, so no Toast appears for them.
        if (platform.getName().equals(SinaWeibo.NAME)) {
            handler.sendEmptyMessage(1);
        }
        else if (platform.getName().equals(WechatMoments.NAME)) {
            handler.sendEmptyMessage(3);
        }
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        throwable.printStackTrace();
        Message msg = new Message();
        msg.what = 6;
        // The error text travels in obj so that case 6 can append it to the failure Toast.
        msg.obj = throwable.getMessage();
        handler.sendMessage(msg);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        // A cancellation from any platform maps to message 5.
        handler.sendEmptyMessage(5);
    }
}
