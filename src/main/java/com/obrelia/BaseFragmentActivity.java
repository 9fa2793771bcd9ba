/*
 * Base for fragment-hosting screens, registering each instance with the application object in
 * onCreate the same way BaseActivity does. It repeats BaseActivity's phone, password and digit
 * checks, and its passwordIsLegal shows its toast through ToastTools instead of Toast.
 */
package com.obrelia;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;

import com.bm.base.ToastTools;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BaseFragmentActivity extends FragmentActivity {

    /**
     * Calls super before addActivity so the activity is created before registration.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((efanyiApp) getApplication()).addActivity(this);
    }

    public void onBack(View v) {
        finish();
    }

    /**
     * 验证密码
     */
    public boolean passwordIsLegal(EditText password) {
        // Uses the same inclusive 6 to 16 range as BaseActivity, taking the toast's context from
        // the EditText, and returns false outside that range.
        boolean isLegal = false;
        int passwordLength = password.getText().toString().length();
        if (passwordLength < AppKey.PASSWORD_MIN_LENGTH) {
            ToastTools.show(password.getContext(), "asd");
        } else if (passwordLength > AppKey.PASSWORD_MAX_LENGTH) {
            ToastTools.show(password.getContext(), "asd");
        } else {
            isLegal = true;
        }
        return isLegal;
    }

    // 正则表达式判断电话号码是否正确
    public static boolean isPhoneNumber(String mobiles) {
        Pattern p = Pattern
                .compile("^[1][34578][0-9]{9}$");
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }

    // 正则表达式判断密码是否正确
    public static boolean isPassword(String passwords) {
        Pattern p = Pattern
                .compile("^[a-zA-Z0-9]{" + AppKey.PASSWORD_MIN_LENGTH + ","
                        + AppKey.PASSWORD_MAX_LENGTH + "}+$");
        Matcher m = p.matcher(passwords);
        return m.matches();
    }

//    正则表达式是否全是数字
    public static boolean isNumber(String number){
    	// An empty string matches "[0-9]*" and returns true.
    	String reg = "[0-9]*";
    	if(number.matches(reg)){
    		return true;
    	}else{
    		return false;
    	}
    }
}
