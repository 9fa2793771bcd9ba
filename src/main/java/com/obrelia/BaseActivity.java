/*
 * Base activity that the app's screens extend, giving them shared header, navigation, input-check
 * and login helpers. Each instance registers itself with the application object in onCreate before
 * anything else runs. The header setters look up the head_title and head_right_text views and skip
 * the call when the current layout lacks them. The validators turn user text into booleans, and
 * only passwordIsLegal also shows a toast. The static login and GetJson methods chain HttpService
 * calls and store the returned user info through efanyiApp.getApp().saveUserInfo.
 */
package com.obrelia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.bm.base.DataStore;
import com.bm.base.interfaces.ErrorCallBack;
import com.bm.base.interfaces.ShowData;
import com.obrelia.http.HttpService;
import com.obrelia.http.bean.LoginBean;
import com.obrelia.http.bean.LoginUserInfoBean;
import com.obrelia.http.postbean.LoginPostBean;
import com.obrelia.http.postbean.LoginUserInfoPostBean;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BaseActivity extends Activity {
    public static final String TAG = "BaseActivity";

    /**
     * Calls super first so the activity is fully created before it is handed to the application's
     * addActivity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((efanyiApp) getApplication()).addActivity(this);
    }

    public void onBack(View v) {
        finish();
    }

    /**
     * A null title falls back to the activity's own label from getTitle().
     */
    public void setTitle(String title) {
        TextView ph_title = (TextView) findViewById(R.id.head_title);
        if (ph_title != null)
            ph_title.setText(title == null ? getTitle() : title);
    }

    /**
     * Overrides Activity.setTitle(int) without calling super, so only the head_title view changes;
     * 0 falls back to getTitle().
     */
    @Override
    public void setTitle(int titleId) {
        TextView ph_title = (TextView) findViewById(R.id.head_title);
        if (ph_title != null)
            ph_title.setText(titleId == 0 ? getTitle() : getString(titleId));
    }

    public void setRightText(String text) {
        TextView ph_right_text = (TextView) findViewById(R.id.head_right_text);
        if (ph_right_text != null) {
            ph_right_text.setText(text);
        }
    }

    /**
     * As with setTitle(int), an id of 0 shows the activity title instead of a string resource.
     */
    public void setRightText(int titleId) {
        TextView ph_right_text = (TextView) findViewById(R.id.head_right_text);
        if (ph_right_text != null) {
            ph_right_text.setText(titleId == 0 ? getTitle() : getString(titleId));
        }
    }

    /**
     * 跳转到下一个界面
     */
    public void goToNextActivity(Class<?> clazz) {
        if (clazz != null) {
            startActivity(new Intent(this, clazz));
        }
    }

    /**
     * Reads the id stored under AppKey.SP_KEY_USER_ID in DataStore.
     */
    public String getUserID() {
        return DataStore.getString(AppKey.SP_KEY_USER_ID);
    }

    /**
     * 验证密码
     */
    public boolean passwordIsLegal(EditText password) {
        // Bounds are inclusive: a length of 5 toasts "less than 6", 17 toasts "more than 16", and
        // 6 through 16 returns true; the character set is not checked here, unlike isPassword.
        boolean isLegal = false;
        int passwordLength = password.getText().toString().length();
        if (passwordLength < AppKey.PASSWORD_MIN_LENGTH) {
            Toast.makeText(BaseActivity.this, "密码小于6位", Toast.LENGTH_SHORT).show();
        } else if (passwordLength > AppKey.PASSWORD_MAX_LENGTH) {
            Toast.makeText(BaseActivity.this, "密码大于16位", Toast.LENGTH_SHORT).show();
        } else {
            isLegal = true;
        }
        return isLegal;
    }

    public boolean emailsLegal(Editable editable) {
        boolean emailIsLegal = false;
        char[] aChar = editable.toString().toCharArray();
        int index = getIndexFromArrays(aChar, '@');
        if (index != -1 && index != 0) {
            // 取最后一个'.'，域名部分的点位于'@'之后
            int index_ = editable.toString().lastIndexOf('.');
            if (index_ != -1 && index_ != aChar.length - 1) {
                if (index + 1 < index_) {
                    emailIsLegal = true;
                }
            }
        }
        return emailIsLegal;
    }

    /**
     * Linear scan that returns the first position of key, or -1 when the array is empty or key is
     * absent.
     */
    public int getIndexFromArrays(char[] array, char key) {
        if (array.length != 0) {
            for (int i = 0; i < array.length; i++) {
                if (array[i] == key) {
                    return i;
                }
            }
        } else {
            return -1;// 数组长度为0返回-1;
        }
        return -1;// 数组中没有key
    }

    // 正则表达式判断电话号码是否正确
    public static boolean isPhoneNumber(String mobiles) {
        // Accepts exactly 11 digits starting with 1 whose second digit is 3, 4, 5, 7 or 8, so
        // "13800000000" matches.
        Pattern p = Pattern
                .compile("^[1][34578][0-9]{9}$");
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }

    // 正则表达式判断密码是否正确
    public static boolean isPassword(String passwords) {
        // Only ASCII letters and digits, with the length range built from the AppKey constants, so
        // "abc123" passes and "abc12" or "abc_123" does not.
        Pattern p = Pattern
                .compile("^[a-zA-Z0-9]{" + AppKey.PASSWORD_MIN_LENGTH + ","
                        + AppKey.PASSWORD_MAX_LENGTH + "}+$");
        Matcher m = p.matcher(passwords);
        return m.matches();
    }

//    正则表达式是否全是数字
    public static boolean isNumber(String number){
    	// The * allows zero digits, so an empty string also returns true; String.matches requires
    	// the whole string to match.
    	String reg = "[0-9]*";
    	if(number.matches(reg)){
    		return true;
    	}else{
    		return false;
    	}
    }

//    登录
    public static void login(final String name,final String password, final Activity activity){
        // Two requests run in sequence: the login response's first data entry supplies the token
        // for the user-info request, and only a successful second response is saved.
        HttpService.login(activity, new ShowData<LoginBean>() {
                    @Override
                    public void showData(LoginBean data) {
                        if (data.isSuccess()) {
                            HttpService.LoginUserInfo(activity, new ShowData<LoginUserInfoBean>() {
                                @Override
                                public void showData(LoginUserInfoBean data) {
                                    if (data.isSuccess()){
                                        efanyiApp.getApp().saveUserInfo(data.getData().get(0));
                                    }
                                }
                            },new LoginUserInfoPostBean(data.getData().get(0).getToken()));
                        }
                    }
                }, new ErrorCallBack() {
                    @Override
                    public void onError(int errorCode) {
                    }
                }
                , new LoginPostBean(name, password,
                        1));
    }

//    是否不全是空格
    public static boolean isTextNotAllSpace(String text){
    	// Returns true once any character other than ' ' is found; null, empty or all-space text
    	// returns false.
    	boolean isTextAllSpace = false;
    	if (text == null || text.length() == 0) {
    		isTextAllSpace = false;
		}else {
			for (int i = 0; i < text.length(); i++) {
		if (text.charAt(i) != ' ') {
		    isTextAllSpace = true;
		    break;
		}
	}
}
    	return isTextAllSpace;
    }

    /**
     * Runs only the user-info step of login for a token the caller already has, and saves the
     * first entry only when the list is present and non-empty.
     */
    public static void GetJson(String token,final Activity activity){
        HttpService.LoginUserInfo(activity, new ShowData<LoginUserInfoBean>() {
            @Override
            public void showData(LoginUserInfoBean loginUserInfoBean) {
                if (loginUserInfoBean.isSuccess()){
                    if (loginUserInfoBean.getData() != null){
                        if (loginUserInfoBean.getData().size() != 0){
                            efanyiApp.getApp().saveUserInfo(loginUserInfoBean.getData().get(0));
                        }
                    }
                }
            }
        },new LoginUserInfoPostBean(token));

    }

}
