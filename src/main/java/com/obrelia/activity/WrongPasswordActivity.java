/*
 * Password-recovery screen: the user enters an account address and a verification code. The code
 * button asks the server to send a code and, on success, starts a 120-second countdown in which a
 * background thread posts one message per second and handleMessage updates the button until
 * current reaches 0. The confirm button asks the server to check address and code together and, on
 * success, passes both to ChangePasswordActivity. flag is shared by the UI and countdown threads:
 * it is set when the countdown starts and cleared when it ends or the screen is destroyed.
 */
package com.obrelia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.bm.base.interfaces.ShowData;
import com.obrelia.BaseActivity;
import com.obrelia.R;
import com.obrelia.http.HttpService;
import com.obrelia.http.bean.CodeForTransBean;
import com.obrelia.http.bean.TransFindPwdCheckBean;
import com.obrelia.http.postbean.CodeForTransPostBean;
import com.obrelia.http.postbean.TransFindPwdCheckPostBean;
import com.obrelia.view.IOSDialog;

/**
 * 忘记密码
 */
public class WrongPasswordActivity extends BaseActivity implements Handler.Callback, Runnable, View.OnClickListener {
    private EditText phoneNumberEditText, authCodeEditText;
    private Button getAuthCodeButton, sureButton;
    /**
     * Seconds remaining; handleMessage decrements it and the send callback resets it to 120.
     */
    private int current = 120;
    /**
     * Created in the send-code callback with this activity as its Callback; run posts through it,
     * and the thread is started only after it is assigned.
     */
    private Handler handler;
    // read by the countdown thread, written on the UI thread
    private volatile boolean flag;
    private Intent intent;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wrong_password);
        setTitle(R.string.retrieve_password);
        initUI();
        sureButton.setOnClickListener(this);
        getAuthCodeButton.setOnClickListener(this);
    }

    void initUI() {
        phoneNumberEditText = (EditText) findViewById(R.id.activity_retrieve_password_phone_number_editText);
        authCodeEditText = (EditText) findViewById(R.id.activity_retrieve_password_auth_code_editText);
        getAuthCodeButton = (Button) findViewById(R.id.activity_retrieve_password_auth_code_button);
        sureButton = (Button) findViewById(R.id.activity_retrieve_password_sure);
    }

    public boolean handleMessage(Message msg) {
        // Each message lowers the count and shows it: from 120, the first tick shows 119 and the
        // 120th shows 0. The next tick takes the else branch, shows the resend text, restores the
        // button background and clears flag, which ends the loop in run.
        if (current > 0) {
            getAuthCodeButton.setText("" + --current);
        } else {
            getAuthCodeButton.setText("重新发送");
            flag = false;
            getAuthCodeButton.setBackgroundResource(R.drawable.btn_main);
        }
        return true;
    }

    /**
     * The countdown thread posts one message per second while flag holds. It exits on the first
     * check after handleMessage or onDestroy clears flag. An interrupt is only logged and does not end the
     * loop.
     */
    public void run() {
        while (flag) {
            try {
                Thread.sleep(1000);
                handler.sendEmptyMessage(0);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_retrieve_password_auth_code_button://获取验证码
                // Returns early when the field is empty or a countdown is running; the toast
                // appears only in the empty case, so taps during a countdown are ignored without
                // feedback.
                if(TextUtils.isEmpty(phoneNumberEditText.getText().toString()) || flag) {
                    if(!flag){
                        Toast.makeText(this,"邮箱不能为空",Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                HttpService.CodeForTrans(this, new ShowData<CodeForTransBean>() {
                            @Override
                            public void showData(CodeForTransBean codeForTransBean) {
                                if(codeForTransBean.isSuccess()){
                                    // Replaced on every successful send; a countdown thread that
                                    // is already running reads this field on each tick, so it
                                    // posts to the newest handler.
                                    handler = new Handler(WrongPasswordActivity.this);
                                    // current is reset before flag is set and the thread starts,
                                    // so the first tick counts down from 120; a countdown already
                                    // running starts again from 120 without a second thread.
                                    current = 120;
                                    if (!flag) {
                                        flag = true;
                                        new Thread(WrongPasswordActivity.this).start();
                                    }
                                    // The background changes while counting, and handleMessage
                                    // restores btn_main when the count ends.
                                    getAuthCodeButton.setBackgroundResource(R.drawable.btn_register);
                                    //提示
                                    final IOSDialog iosDialog = new IOSDialog(WrongPasswordActivity.this);
                                    iosDialog.builder().setTitle("提示").setMsg("验证码已发送至您的邮箱，请到邮箱中查看，" +
                                            "并在规定时间内输入验证码").setCancelable(true).setLeftButton("确认", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            iosDialog.dismiss();
                                        }
                                    }).show();
                                }else{
                                    Toast.makeText(WrongPasswordActivity.this, "验证码发送失败", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                        , new CodeForTransPostBean(phoneNumberEditText.getText().toString())
                );
                break;
            case R.id.activity_retrieve_password_sure:
                // No local check happens here: the field text and code go straight to the server,
                // which decides whether they match.
                HttpService.TransFindPwdCheck(this, new ShowData<TransFindPwdCheckBean>() {
                            @Override
                            public void showData(TransFindPwdCheckBean transFindPwdCheckBean) {
                                if(transFindPwdCheckBean.isSuccess()){
                                    // On success, both values and the extra act_to_change_pwd=1 go
                                    // to ChangePasswordActivity, and finish removes this screen
                                    // from the back stack.
                                    Intent i = new Intent(WrongPasswordActivity.this,ChangePasswordActivity.class);
                                    i.putExtra("code",authCodeEditText.getText().toString());
                                    i.putExtra("email",phoneNumberEditText.getText().toString());
                                    i.putExtra("act_to_change_pwd",1);
                                    startActivity(i);
                                    finish();
                                }else{
                                    Toast.makeText(WrongPasswordActivity.this,transFindPwdCheckBean.getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                        ,new TransFindPwdCheckPostBean(phoneNumberEditText.getText().toString(),authCodeEditText.getText().toString())
                );
                break;
        }
    }

    /**
     * Shows a toast when isPhoneNumber rejects the field text, without blocking anything itself.
     */
    void verification() {
        if (!isPhoneNumber(String.valueOf(phoneNumberEditText.getText()))) {
            Toast.makeText(this, "手机号码有误", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        // ends the countdown thread with the screen
        flag = false;
        super.onDestroy();
    }
}
