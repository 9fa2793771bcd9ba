/*
 * Settings screen with three actions: opening the password-change screen, switching push messages
 * on or off, and leaving membership through a confirmation dialog that opens PayoutActivity.
 * onCreate finds the views, registers this activity as click and checked-change listener, and then
 * restores the toggle from the app-wide push flag.
 */
package com.obrelia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Toast;
import android.widget.ToggleButton;

import cn.jpush.android.api.JPushInterface;

import com.obrelia.BaseActivity;
import com.obrelia.R;
import com.obrelia.efanyiApp;
import com.obrelia.view.IOSDialog;

public class SettingActivity extends BaseActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener{

    private View updatePasswordView;
    private ToggleButton switchToggleButton;
    private Button exitButton;
    /**
     * Kept in a field so the confirm button's listener, created inside the builder chain, can
     * dismiss the dialog it belongs to.
     */
    private IOSDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        initUI();
        // Listeners are registered before initData restores the toggle. If the stored flag differs
        // from the toggle's initial state, the restore itself triggers onCheckedChanged, which
        // saves the same value again and stops or resumes push to match.
        monitor();
        initData();
    }
    private void initUI() {
        updatePasswordView = findViewById(R.id.activity_setting_update_relativeLayout);
        switchToggleButton = (ToggleButton) findViewById(R.id.activity_setting_message_toggleButton);
        exitButton = (Button) findViewById(R.id.activity_setting_exit_vip);

    }
    private void initData() {
        setTitle(getResources().getString(R.string.setting));
        // The toggle starts from the app-wide push-message flag; a change here calls
        // onCheckedChanged, which stores the choice and stops or resumes push.
        switchToggleButton.setChecked(efanyiApp.getApp().isPushMsg());
    }

    private void monitor() {
        updatePasswordView.setOnClickListener(this);
        switchToggleButton.setOnCheckedChangeListener(this);
        exitButton.setOnClickListener(this);
    }
    /**
     * 退出vip弹窗
     */
    private void exitDialog(){
        // A new dialog is built on each tap, and the field then points to the latest one.
        dialog = new IOSDialog(this);
        dialog.builder()
                .setTitle("提示")
                .setMsg("申请退出本平台会员后,你所有的行为与平台没有任何关系,如果想再次申请加入,登录您的账号,充值完成后,即可开通使用。")
                .setCancelable(true)
                .setLeftButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirming shows a toast, opens PayoutActivity and then dismisses the
                        // dialog; this activity itself stays open underneath.
                        Toast.makeText(SettingActivity.this, "申请退出会员", Toast.LENGTH_SHORT).show();
                        Intent i = new Intent(SettingActivity.this,PayoutActivity.class);
                        startActivity(i);
                        dialog.dismiss();
                    }
                })
                .setRightButton("取消", null)
                .show();
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.activity_setting_update_relativeLayout :
                goToNextActivity(ChangePasswordActivity.class);
                break;
            case R.id.activity_setting_exit_vip:
                exitDialog();
                break;
        }
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the push toggle is handled. Saving first keeps the stored flag in step with the
        // push state set on the next line.
        switch(buttonView.getId()) {
            case R.id.activity_setting_message_toggleButton:
                efanyiApp.getApp().saveIsPushMsg(isChecked);
                if (isChecked) JPushInterface.resumePush(getApplicationContext());
                else JPushInterface.stopPush(getApplicationContext());
                break;
        }
    }
}
