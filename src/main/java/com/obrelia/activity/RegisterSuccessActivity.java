/*
 * Confirms a completed registration by putting the email from its extras into a verification
 * reminder; its only button closes the screen.
 */
package com.obrelia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.obrelia.BaseActivity;
import com.obrelia.R;

/**

 类描述：注册成功该界面弹出提示信息
 */
public class RegisterSuccessActivity extends BaseActivity {
    private Button button;
    private TextView commentTextView;
    private String email;
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_success);
        setTitle("注册");
        intent=getIntent();
        email=intent.getStringExtra("email");
        //初始化控件
        init();
        // The views must already be found by init, since the listener and the text below are set
        // on them.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        commentTextView.setText("我们已向您注册的邮箱："+email+"发送验证链接，请登录此邮箱进行验证，验证成功后，就可以登陆了，若收件箱尚未收到，可到垃圾箱中查看。\n    如果在注册时出现问题，请联系客服（邮箱：help@support.example）");


    }

    private void init() {
        button=(Button)findViewById(R.id.activity_register_success_already_button);
        commentTextView=(TextView)findViewById(R.id.activity_register_success_reminder_textView);
    }
}
