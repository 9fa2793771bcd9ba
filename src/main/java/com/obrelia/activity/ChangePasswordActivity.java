/*
 * Password reset screen with two modes, chosen by the act_to_change_pwd extra. With a non-zero
 * value the current-password field is hidden, and the new password is sent through
 * transUpdatePwdForFindPwd together with the email and code from the intent. With zero or no
 * extra, the current password is required, the new one must lie within AppKey's length bounds, and
 * resetPassword is called with the stored user token. Success in either mode shows a Toast and
 * closes the screen.
 */
package com.obrelia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.bm.base.interfaces.ShowData;
import com.obrelia.AppKey;
import com.obrelia.BaseActivity;
import com.obrelia.R;
import com.obrelia.efanyiApp;
import com.obrelia.http.HttpService;
import com.obrelia.http.bean.TransUpdatePwdForFindPwdBean;
import com.obrelia.http.bean.resetPasswordBean;
import com.obrelia.http.postbean.TransUpdatePwdForFindPwdPostBean;
import com.obrelia.http.postbean.resetPasswordPostBean;

public class ChangePasswordActivity extends BaseActivity {


    private Intent intent;
    private EditText presentPassWord, newPassWord, againPassWord;
    private Button sureButton;
    private String email,code;
    private int type;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        setTitle("重置密码");
        init();
        intent = getIntent();
       // code and email are used only in the non-zero mode; they stay null when the intent lacks
       // them.
       code = intent.getStringExtra("code");
        email = intent.getStringExtra("email");
        // Defaults to 0 when the extra is missing, which selects the current-password mode.
        type = intent.getIntExtra("act_to_change_pwd", 0);
        if (type != 0) {
            presentPassWord.setVisibility(View.GONE);
        }
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Field visibility stands in for the mode here: the current password is demanded
                // only while the field is shown, that is, when type is 0.
                if (presentPassWord.getVisibility() != View.GONE && presentPassWord.getText().toString().isEmpty()) {
                    Toast.makeText(ChangePasswordActivity.this, "密码不能为空", Toast.LENGTH_SHORT).show();
                } else if (!againPassWord.getText().toString().equals(newPassWord.getText().toString())) {
                    Toast.makeText(ChangePasswordActivity.this, "两次密码不一致", Toast.LENGTH_SHORT).show();
                } else if (!againPassWord.getText().toString().isEmpty() ||
                        !newPassWord.getText().toString().isEmpty()) {
                    // Reaching here means both new fields match and at least one is non-empty, so
                    // both are. If both are empty, no branch runs and the tap does nothing.
                    if (type != 0) {
                        if (againPassWord.getText().toString() == null || newPassWord.getText().toString() == null) {
                            Toast.makeText(ChangePasswordActivity.this, "密码不能为空", Toast.LENGTH_SHORT).show();
                        } else {
                            // The new password is sent twice, once as the confirmation, along with
                            // the email and verification code; any failure shows a fixed error
                            // Toast rather than the server's message.
                            HttpService.transUpdatePwdForFindPwd(ChangePasswordActivity.this, new ShowData<TransUpdatePwdForFindPwdBean>() {
                                @Override
                                public void showData(TransUpdatePwdForFindPwdBean transUpdatePwdForFindPwdBean) {

                                    if (transUpdatePwdForFindPwdBean.isSuccess()) {
                                        Toast.makeText(ChangePasswordActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                                        finish();
                                    }else {
                                        Toast.makeText(ChangePasswordActivity.this, "原密码错误！", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }, new TransUpdatePwdForFindPwdPostBean(email,newPassWord.getText().toString(),againPassWord.getText().toString(),code));
                        }
                    } else {

                        if (againPassWord.getText().toString() == null || presentPassWord.getText().toString() == null) {
                            Toast.makeText(ChangePasswordActivity.this, "密码不能为空", Toast.LENGTH_SHORT).show();
                        } else {
                            // Length is checked on the confirmation field, which equals the new
                            // one after the earlier match check. The Toast text names 6 to 16
                            // characters, but the bounds actually applied come from AppKey.
                            String newPwd = againPassWord.getText().toString();
                            if (newPwd.length() < AppKey.PASSWORD_MIN_LENGTH) {
                                Toast.makeText(ChangePasswordActivity.this, "密码格式不正确,请输入6到16个字符(英文,数字)", Toast.LENGTH_SHORT).show();
                            } else if (newPwd.length() > AppKey.PASSWORD_MAX_LENGTH) {
                                Toast.makeText(ChangePasswordActivity.this, "密码格式不正确,请输入6到16个字符(英文,数字)", Toast.LENGTH_SHORT).show();
                            } else {
                                // Authenticates with the token from efanyiApp instead of email and
                                // code, and shows the server's own message on failure.
                                HttpService.resetPassword(ChangePasswordActivity.this, new ShowData<resetPasswordBean>() {
                                    @Override
                                    public void showData(resetPasswordBean resetPasswordBean) {

                                        if (resetPasswordBean.isSuccess()) {
                                            Toast.makeText(ChangePasswordActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                                            finish();
                                        }else {
                                            Toast.makeText(ChangePasswordActivity.this, resetPasswordBean.getMsg(), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }, new resetPasswordPostBean(efanyiApp.getApp().getUserToken(), presentPassWord.getText().toString(), againPassWord.getText().toString()));

                            }
                        }
                    }
                }
            }
        });

    }


    /**
     * Must run before onCreate changes the field's visibility and sets the button listener,
     * because both steps use these fields.
     */
    private void init() {
        presentPassWord = (EditText) findViewById(R.id.activity_change_password_present_editText);
        newPassWord = (EditText) findViewById(R.id.activity_change_password_new_editText);
        againPassWord = (EditText) findViewById(R.id.activity_change_password_again_editText);
        sureButton = (Button) findViewById(R.id.activity_change_password_sure_button);
    }
}
