/*
 * Collects an email, a password typed twice and an optional code, checks the passwords locally and
 * posts a registration request. On success it opens the success screen with the email and closes
 * itself; on failure it shows the server's message. The notice link opens the registration
 * protocol screen.
 */
package com.obrelia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.bm.base.interfaces.ShowData;
import com.obrelia.BaseActivity;
import com.obrelia.R;
import com.obrelia.http.HttpService;
import com.obrelia.http.bean.TransRegisterBean;
import com.obrelia.http.postbean.TransRegisterPostBean;

public class RegisterActivity extends BaseActivity implements View.OnClickListener{

    private EditText mailBoxEditText;
    private EditText possWordEditText;
    private EditText possWordAgainEditText;
    private EditText codeEditText;
    private Button register;
    private TextView legalNoticesPrivacyPolicy;
    private Intent intent;

    /**
     * 生命周期
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        initUI();
        setTitle(R.string.register);

        legalNoticesPrivacyPolicy.setOnClickListener(this);
        register.setOnClickListener(this);
    }


    /**
     * 初始化控件
     */
    void initUI(){
        mailBoxEditText = (EditText) findViewById(R.id.activity_register_phone_number_editText);
        possWordEditText = (EditText) findViewById(R.id.activity_register_password_editText);
        possWordAgainEditText = (EditText) findViewById(R.id.activity_register_password_again_editText);
        codeEditText = (EditText)findViewById(R.id.activity_code_password_again_editText);
        register = (Button) findViewById(R.id.activity_register_button);
        legalNoticesPrivacyPolicy = (TextView) findViewById(R.id.activity_register_legal_notices_and_privacy_policy);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.activity_register_legal_notices_and_privacy_policy:
                intent = new Intent(this,RegistrationProtocolActivity.class);
                // The protocol screen receives the integer 1 under the key 用户协议.
                intent.putExtra("用户协议",1);
                startActivity(intent);
                break;
            case R.id.activity_register_button:
                //输入验证 \ 提交网络注册
                if(verification()){
                    // The request carries the email, both password entries and the code, with an
                    // empty code sent as null.
                    HttpService.transRegister(this, new ShowData<TransRegisterBean>() {
                        @Override
                        public void showData(TransRegisterBean transRegisterBean) {
                            if (transRegisterBean.isSuccess()){
                                showDialog();
                            }else{
                                Toast.makeText(RegisterActivity.this,transRegisterBean.getMsg(),Toast.LENGTH_SHORT).show();
                            }
                        }
                    },new TransRegisterPostBean(mailBoxEditText.getText().toString(),possWordEditText.getText().toString(),possWordAgainEditText.getText().toString(),"".equals(codeEditText.getText().toString()) ? null:codeEditText.getText().toString()));
                }

                break;
            default:
                break;
        }
    }

    /**
     * 用于注册的控件验证
     */
    private boolean verification() {
        // Checks run in the order format, length, match, and only the first failure is reported;
        // the result is true only when all three pass.
        boolean isLegal = false;
        if(!isPassword(String.valueOf(possWordEditText.getText()))){
            Toast.makeText(this, "密码格式有误", Toast.LENGTH_SHORT).show();
        }else if(!passwordIsLegal(possWordEditText)){
            Toast.makeText(this, "密码长度不符合标准", Toast.LENGTH_SHORT).show();
        } else if(!possWordEditText.getText().toString().equals(possWordAgainEditText.getText().toString())){
            Toast.makeText(this, "两次密码不一样", Toast.LENGTH_SHORT).show();
        }else{
            isLegal = true;
        }
        return isLegal;
    }

    private void showDialog(){
        Intent intent = new Intent(this,RegisterSuccessActivity.class);
        intent.putExtra("email",mailBoxEditText.getText().toString());
        startActivity(intent);
        // Finishing keeps the registration form out of the back stack once registration succeeds.
        finish();
    }
}
