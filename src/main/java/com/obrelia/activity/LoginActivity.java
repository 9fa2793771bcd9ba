/*
 * Drives the login screen: it restores the saved phone number and password, then on the login
 * button runs a chain of asynchronous calls through HttpService. The chain is login, then a
 * user-info request with the returned token, then persisting tokens and credentials in efanyiApp,
 * registering with RongIM and JPush, and routing by the first record's audit state. Checkbox
 * listeners write the remember-password and agree flags straight to efanyiApp, and the login
 * button reads the agree flag. A JPush alias is set through a main-thread Handler that re-posts
 * itself after a timeout. The back key can require a double press to exit the whole app.
 */
package com.obrelia.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.bm.base.DataStore;
import com.bm.base.interfaces.ErrorCallBack;
import com.bm.base.interfaces.ShowData;
import com.obrelia.BaseActivity;
import com.obrelia.MainActivity;
import com.obrelia.R;
import com.obrelia.efanyiApp;
import com.obrelia.http.HttpService;
import com.obrelia.http.bean.LoginBean;
import com.obrelia.http.bean.LoginDataBean;
import com.obrelia.http.bean.LoginUserInfoBean;
import com.obrelia.http.bean.LoginUserInfoDateBean;
import com.obrelia.http.postbean.LoginPostBean;
import com.obrelia.http.postbean.LoginUserInfoPostBean;
import com.obrelia.utils.ExampleUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.Set;

/**
 * Handles its own clicks for the forgot-password, login, register and protocol views through the
 * shared onClick switch.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    private Button loginButton;
    private Intent intent;

    private TextView wrongPassWordTextView;
    private TextView registerTextView;
    private TextView serviceStandardTextView;
    private EditText phoneNumberEditText;//手机号
    private EditText passwordEditText;

    private CheckBox remainPassWordCheckBox;
    private CheckBox agreeCheckBox;
    /**
     * True only when the launching intent carries LOG=1; it enables the double-press-to-exit
     * behaviour in onKeyDown.
     */
    private boolean exitOnBack = false;//解决退出问题
    /**
     * Time of the last back press that showed the exit toast. Starting at 0 makes the first press
     * always show the toast.
     */
    private long exitTime = 0;

    /**
     * The only message code handleMessage acts on; MSG_SET_TAGS has no case and would only be
     * logged.
     */
    private static final int MSG_SET_ALIAS = 1001;

    private static final int MSG_SET_TAGS = 1002;

    /**
     * Read from the launching intent before initUI. It decides whether the header view stays
     * invisible and whether a successful user-info fetch opens MainActivity.
     */
    private boolean isFirst;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setTitle("欢迎");
        // Any value other than 1, including a missing extra (-1), leaves the normal back
        // behaviour.
        exitOnBack = getIntent().getIntExtra("LOG", -1) == 1;

        // 关闭启动页和引导页
        efanyiApp.destroyActivity("LaunchActivity");
        efanyiApp.destroyActivity("GuideActivity");
        // 接收标志位
        isFirst = getIntent().getBooleanExtra("act_to_login_values", false);
        // 默认点击阅读协议
        efanyiApp.getApp().saveIsAgree(true);
        // 默认点击记住密码
        efanyiApp.getApp().saveIsRecord(true);


        // Both flags were just saved as true, so initData always checks both boxes and restores
        // any stored password. The checkbox listeners are attached only after initData, so those
        // setChecked calls do not write the flags again.
        initUI();
        initData();

        // 监听记住密码状态
        remainPassWordCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                efanyiApp.getApp().saveIsRecord(isChecked);
            }
        });

        // Every clickable view routes to onClick below, which switches on the view id.
        wrongPassWordTextView.setOnClickListener(this);
        loginButton.setOnClickListener(this);

        registerTextView.setOnClickListener(this);
        serviceStandardTextView.setOnClickListener(this);

        // 设置“忘记密码”下划线
        wrongPassWordTextView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        // 监听是否同意协议
        agreeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                efanyiApp.getApp().saveIsAgree(isChecked);
            }
        });
    }


    /**
     * Hides the header's finish view by default and looks up all widgets; it must run before
     * initData and before the listeners are attached, which use these fields.
     */
    void initUI() {
        findViewById(R.id.head_finish).setVisibility(View.GONE);

        remainPassWordCheckBox = (CheckBox) findViewById(R.id.activity_login_remain_password_checkBox);
        agreeCheckBox = (CheckBox) findViewById(R.id.activity_login_agree_checkBox);
        wrongPassWordTextView = (TextView) findViewById(R.id.activity_login_wrong_password_TextView);
        loginButton = (Button) findViewById(R.id.activity_login);
        registerTextView = (TextView) findViewById(R.id.activity_login_registration);
        passwordEditText = (EditText) findViewById(R.id.activity_login_password_editText);
        phoneNumberEditText = (EditText) findViewById(R.id.activity_login_phone_number_editText);
        serviceStandardTextView = (TextView) findViewById(R.id.activity_login_service_standard_textView);

        // A first-time entry keeps the view's space but still hides it (INVISIBLE rather than
        // GONE).
        if (isFirst) {
            findViewById(R.id.head_finish).setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_login_wrong_password_TextView:// 忘记密码
                Toast.makeText(LoginActivity.this, "忘记密码", Toast.LENGTH_SHORT).show();
                intent = new Intent(LoginActivity.this, WrongPasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.activity_login:// 登录

                // Login proceeds only if the password check passes and the agree flag saved by
                // agreeCheckBox is true; otherwise a toast is shown and nothing is sent.
                if (passwordIsLegal(passwordEditText)) {
                    if (!efanyiApp.getApp().isAgree()) {
                        Toast.makeText(LoginActivity.this, "未同意协议", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // 第一步：登录
                    HttpService.login(this, new ShowData<LoginBean>() {
                        @Override
                        public void showData(final LoginBean loginBean) {

                            // On failure the server message is shown. On success the token from
                            // the first data record is sent to fetch user info before anything is
                            // stored.
                            if (loginBean.isSuccess()) {

                                // 第二步：点击登录，获得用户信息
                                HttpService.LoginUserInfo(LoginActivity.this, new ShowData<LoginUserInfoBean>() {
                                    @Override
                                    public void showData(LoginUserInfoBean loginUserInfoBean) {
                                        // When the fetched name is null or empty and the audit
                                        // state is 4 or 5, the state is lowered by 3. For example
                                        // 5 becomes 2 and 4 becomes 1, so routing below sends the
                                        // user to MoreDataActivity instead of finishing as fully
                                        // audited.
                                        if (loginUserInfoBean.isSuccess()) {
                                            // 保存用户信息
                                            efanyiApp.getApp().saveUserInfo(loginUserInfoBean.getData().get(0));
                                            // 判断用户名如果为空，并且是审核状态为上一级时，登录后停留在提交审核之前
                                            if ((loginUserInfoBean.getData().get(0).getName() == null || loginUserInfoBean.getData().get(0).getName().isEmpty())
                                                    && (loginBean.getData().get(0).getAuditstate() == 4 || loginBean.getData().get(0).getAuditstate() == 5)) {
                                                // 审核状态自减3
                                                loginBean.getData().get(0).setAuditstate(loginBean.getData().get(0).getAuditstate() - 3);
                                            }
                                            // 第三步：登录融云
                                            LoginRongIM(loginBean);

                                            // The user token must be saved before setAlias runs,
                                            // because setAlias posts getUserToken() as the alias
                                            // payload.
                                            efanyiApp.getApp().saveUserToken(loginBean.getData().get(0).getToken());
                                            efanyiApp.getApp().saveUserName(phoneNumberEditText.getText().toString());
                                            // With remember-password off, an empty string
                                            // overwrites any previously stored password.
                                            if (efanyiApp.getApp().isRecord()) {
                                                efanyiApp.getApp().savePassword(passwordEditText.getText().toString());
                                            } else {
                                                efanyiApp.getApp().savePassword("");
                                            }
                                            efanyiApp.getApp().setLoginStatus(true);
                                            efanyiApp.getApp().saveUserID(loginBean.getData().get(0).getToken());
                                            efanyiApp.getApp().saveAppToken(loginBean.getData().get(0).getApptoken());

                                            // Push is resumed, the alias is queued on mHandler,
                                            // then JPush is initialised; the alias call itself
                                            // runs later when the Handler processes the message.
                                            JPushInterface.resumePush(getApplicationContext());
                                            // 设置极光推送
                                            setAlias();
                                            // 初始化极光推送
                                            init();

                                            // 第四步：得 审核状态，进入不同的 Activity
                                            if (loginBean.getData() != null && loginBean.getData().size() != 0) {
                                                // 0未提交审核（或身份审核未上传表一表二）
                                                // 跳转到编写表一表二界面
                                                if (loginBean.getData().get(0).getAuditstate() == 0) {
                                                    // Audit state 0 opens the personal data form with
                                                    // person_data=10; the login screen stays open.
                                                    Intent intent = new Intent(LoginActivity.this, PersonalDataActivity.class);
                                                    intent.putExtra("person_data", 10);
                                                    startActivity(intent);
                                                }
                                                // 1身份审核未通过
                                                else if (loginBean.getData().get(0).getAuditstate() == 1) {
                                                    // States 1 and 2 both open MoreDataActivity, passing
                                                    // the state itself as more_data. These also include
                                                    // the states lowered from 4 and 5 above.
                                                    Intent intent = new Intent(LoginActivity.this, MoreDataActivity.class);
                                                    intent.putExtra("more_data", 1);
                                                    startActivity(intent);
                                                }
                                                // 2等级审核未通过
                                                else if (loginBean.getData().get(0).getAuditstate() == 2) {
                                                    Intent intent = new Intent(LoginActivity.this, MoreDataActivity.class);
                                                    intent.putExtra("more_data", 2);
                                                    startActivity(intent);
                                                } else if (loginBean.getData().get(0).getAuditstate() == 3
                                                        || loginBean.getData().get(0).getAuditstate() == 4
                                                        || loginBean.getData().get(0).getAuditstate() == 5
                                                        || loginBean.getData().get(0).getAuditstate() == 6) {
                                                    // 完成审核，获取用户信息
                                                    getUserInfo(getUserID());
                                                    // States 3 to 6 fetch user info again and close this
                                                    // screen immediately, without waiting for that
                                                    // response. Any other state leaves the user on the
                                                    // login screen.
                                                    finish();
                                                }
                                            }
                                        }
                                    }
                                }, new LoginUserInfoPostBean(loginBean.getData().get(0).getToken()));
                            } else {
                                // The server's message text is shown as is.
                                Toast.makeText(LoginActivity.this, loginBean.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, new ErrorCallBack() {
                        // Network errors from the login request produce no message or state change
                        // here.
                        @Override
                        public void onError(int code) {
                        }
                    }, new LoginPostBean(phoneNumberEditText.getText().toString(), passwordEditText.getText().toString(), 1));
                }
                break;

            // 查看用户协议
            case R.id.activity_login_service_standard_textView:
                intent = new Intent(LoginActivity.this, RegistrationProtocolActivity.class);
                intent.putExtra("用户协议", 2);
                // Request code 10 is matched in onActivityResult to update the agree checkbox from
                // the protocol screen.
                startActivityForResult(intent, 10);
                break;
            case R.id.activity_login_registration:// 注册
                intent = new Intent(LoginActivity.this, RegisterActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Fills the fields from DataStore keys "username" and "password". The password is shown only
     * when remember-password is on, and empty stored values leave the fields untouched.
     */
    private void initData() {
        String phone = DataStore.getString("username");
        if (!TextUtils.isEmpty(phone))
            phoneNumberEditText.setText(phone);
        String password = DataStore.getString("password");
        if (!TextUtils.isEmpty(password) && efanyiApp.getApp().isRecord())
            passwordEditText.setText(password);
        remainPassWordCheckBox.setChecked(efanyiApp.getApp().isRecord());
        agreeCheckBox.setChecked(efanyiApp.getApp().isAgree());
    }

    // 获取用户信息
    private void getUserInfo(String token) {
        // Saves the first user-info record. On success it either opens MainActivity (first entry)
        // or closes PersonalCenterActivity, then finishes. On failure it only shows a network
        // toast.
        HttpService.LoginUserInfo(this, new ShowData<LoginUserInfoBean>() {
            @Override
            public void showData(LoginUserInfoBean loginUserInfoBean) {
                if (loginUserInfoBean.isSuccess()) {
                    Log.e("获取用户信息存到本地：", "成功");
                    efanyiApp.getApp().saveUserInfo(loginUserInfoBean.getData().get(0));
                    // The isFirst flag from the launching intent decides whether login leads into
                    // the main screen or returns to an existing flow.
                    if (isFirst) {
                        goToNextActivity(MainActivity.class);
                    } else {
                        efanyiApp.destroyActivity("PersonalCenterActivity");
                    }
                    finish();
                } else {
                    Log.e("获取用户信息存到本地：", "失败");
                    Toast.makeText(LoginActivity.this, "网络不通畅，请检查网络连接", Toast.LENGTH_SHORT).show();
                }
            }
        }, new LoginUserInfoPostBean(token));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only applies when launched with LOG=1. Returning true consumes the back key, so this
        // activity is not simply closed.
        if (exitOnBack && keyCode == KeyEvent.KEYCODE_BACK) {
            // A second press within 4000 ms exits the app. For example, presses at t and t+3000
            // give a difference of 3000, which is not over 4000, so exit() runs. A press at t+5000
            // just shows the toast again and resets exitTime.
            if (System.currentTimeMillis() - exitTime > 4000) {
                Toast.makeText(this, getString(R.string.toast_exit) + getString(R.string.app_name), Toast.LENGTH_LONG).show();
                exitTime = System.currentTimeMillis();
            } else {
                ((efanyiApp) getApplication()).exit();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The box is checked only when the result carries check=10; a missing extra defaults to 0
        // and unchecks it. The change listener then saves the new agree flag.
        if (requestCode == 10 && data != null)
            agreeCheckBox.setChecked(data.getIntExtra("check", 0) == 10);
    }

    /**
     * 获取用户信息，保存本地
     */
    public void GetJson(String token) {
        // Same user-info request as getUserInfo, but it only stores the first record on success,
        // with no navigation or error message.
        HttpService.LoginUserInfo(this, new ShowData<LoginUserInfoBean>() {
            @Override
            public void showData(LoginUserInfoBean loginUserInfoBean) {
                if (loginUserInfoBean.isSuccess()) {
                    efanyiApp.getApp().saveUserInfo(loginUserInfoBean.getData().get(0));
                }
            }
        }, new LoginUserInfoPostBean(token));
    }

    // =================================== 极光推送部分 ===================================


    private void init() {
        // Uses the application context so the push SDK does not hold this activity.
        JPushInterface.init(getApplicationContext());
    }

    private void setAlias() {
        // The phone field is checked only for emptiness. The alias actually sent is the stored
        // user token, not this text.
        String alias = phoneNumberEditText.getText().toString();
        if (TextUtils.isEmpty(alias)) {
            Toast.makeText(this, "不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        // Posting through mHandler puts the JPush call on the main thread's queue, the same path
        // used for the delayed retry.
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, efanyiApp.getApp().getUserToken()));
    }

    /**
     * Created on the activity's thread, so it uses that thread's looper and both the first alias
     * request and retries run there.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Log.d("BaseActivity", "Set alias in handler.");
                    // Tags are passed as null, so only the alias from msg.obj is set; the result
                    // arrives in mAliasCallback.
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);
                    break;
                default:
                    Log.i("BaseActivity", "Unhandled msg - " + msg.what);
            }
        }
    };

    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    Log.i("BaseActivity", logs);
                    break;

                // Code 6002 is the timeout case; it is the only code that schedules another
                // attempt.
                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    Log.i("BaseActivity", logs);
                    if (ExampleUtil.isConnected(getApplicationContext())) {
                        // Retries with the alias echoed back by the callback after 60 000 ms, only
                        // if ExampleUtil reports a connection; offline it only logs.
                        mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    } else {
                        Log.i("BaseActivity", "No network");
                    }
                    break;

                // Any other non-zero code is logged as an error and not retried.
                default:
                    logs = "Failed with errorCode = " + code;
                    Log.e("BaseActivity", logs);
            }

        }

    };


    // =================================== 融云部分 ===================================
    private void LoginRongIM(LoginBean loginBean) {
        // Connects RongIM with the apptoken from the first login record. Only success is logged;
        // an incorrect token or error leaves no trace here.
        RongIM.connect(loginBean.getData().get(0).getApptoken(), new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
            }

            @Override
            public void onSuccess(String userid) {
                Log.d("LoginActivity", "--onSuccess" + userid);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }


}
