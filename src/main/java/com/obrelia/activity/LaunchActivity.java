/*
 * Splash screen that, two seconds after it becomes visible, decides where the app goes. A first
 * launch opens the guide. A stored login replays the saved username and password, then fetches the
 * user info and routes by the audit state in the login response. Anything else opens the login
 * screen with act_to_login_values set to true. A login that passes the audit check also connects
 * to RongIM with the app token from that login.
 */
package com.obrelia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.bm.base.DataStore;
import com.bm.base.interfaces.ErrorCallBack;
import com.bm.base.interfaces.ShowData;
import com.obrelia.BaseActivity;
import com.obrelia.MainActivity;
import com.obrelia.R;
import com.obrelia.efanyiApp;
import com.obrelia.http.HttpService;
import com.obrelia.http.bean.LoginBean;
import com.obrelia.http.bean.LoginUserInfoBean;
import com.obrelia.http.postbean.LoginPostBean;
import com.obrelia.http.postbean.LoginUserInfoPostBean;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

//启动白页
public class LaunchActivity extends BaseActivity {
    private Intent intent;
    /**
     * Created while the activity is constructed, so posted runnables run on the main thread.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
    }

    private void goToNextActivityNow() {
        // When initFirstSetting is false the first-launch flag is stored and the guide opens; no
        // login is tried and this screen is not queued for destruction.
        if (!efanyiApp.getApp().initFirstSetting()) {
            efanyiApp.getApp().saveIsFirst(true);
            startActivity(new Intent(this, GuideActivity.class));
        } else if (efanyiApp.getApp().isLogin()){
            efanyiApp.getApp().saveIsFirst(false);
            // Both callbacks run after the network call. Each failure path opens the login screen,
            // whether it is a false success flag, an error code or a failed user-info fetch.
            HttpService.login(this, new ShowData<LoginBean>() {
                @Override
                public void showData(LoginBean data) {
                    if (data.isSuccess()) {
                        // Tokens are saved as soon as login succeeds, before the user-info request
                        // is sent.
                        efanyiApp.getApp().saveUserToken(data.getData().get(0).getToken());
                        efanyiApp.getApp().saveAppToken(data.getData().get(0).getApptoken());
                        Log.e("登录成功后返回的验证判断值", data.getData().get(0).getAuditstate() + "");
                        HttpService.LoginUserInfo(LaunchActivity.this, new ShowData<LoginUserInfoBean>() {
                            @Override
                            public void showData(LoginUserInfoBean data2) {
                                if (data2.isSuccess()) {
                                    efanyiApp.getApp().saveUserInfo(data2.getData().get(0));
                                    //姓名为空时，审核状态4、5分别降为1、2
                                    if ((data2.getData().get(0).getName() == null || data2.getData().get(0).getName().isEmpty()) && (data.getData().get(0).getAuditstate() == 4 || data.getData().get(0).getAuditstate() == 5))
                                        data.getData().get(0).setAuditstate(data.getData().get(0).getAuditstate() - 3);

                                    // After the downgrade, a state of 4 with an empty name becomes
                                    // 1 and opens the login screen, while 3 or 6 pass on; only
                                    // states other than 0, 1 and 2 log in.
                                    if (data.getData().get(0).getAuditstate() != 0 && data.getData().get(0).getAuditstate() != 1 && data.getData().get(0).getAuditstate() != 2) {
                                        // The RongIM connection is started here and not awaited;
                                        // its result is only logged.
                                        LoginRongIM(data);

                                        efanyiApp.getApp().saveUserToken(data.getData().get(0).getToken());
                                        efanyiApp.getApp().setLoginStatus(true);
                                        // The user ID is stored from the login token, the same
                                        // value as the user token.
                                        efanyiApp.getApp().saveUserID(data.getData().get(0).getToken());
                                        efanyiApp.getApp().saveAppToken(data.getData().get(0).getApptoken());

                                        // State 0 opens PersonalDataActivity with person_data 10,
                                        // states 1 and 2 open MoreDataActivity with that state as
                                        // more_data, and any other state opens MainActivity.
                                        switch (data.getData().get(0).getAuditstate()) {
                                            case 0:
                                                intent = new Intent(LaunchActivity.this, PersonalDataActivity.class);
                                                intent.putExtra("person_data", 10);
                                                startActivity(intent);
                                                break;

                                            case 1:
                                                intent = new Intent(LaunchActivity.this, MoreDataActivity.class);
                                                intent.putExtra("more_data", 1);
                                                startActivity(intent);
                                                break;

                                            case 2:
                                                intent = new Intent(LaunchActivity.this, MoreDataActivity.class);
                                                intent.putExtra("more_data", 2);
                                                startActivity(intent);
                                                break;

                                            default:
                                                goToNextActivity(MainActivity.class);
                                                break;
                                        }
                                    } else {
                                        intent = new Intent(LaunchActivity.this, LoginActivity.class);
                                        intent.putExtra("act_to_login_values", true);
                                        startActivity(intent);
                                    }
                                } else {
                                    intent = new Intent(LaunchActivity.this, LoginActivity.class);
                                    intent.putExtra("act_to_login_values", true);
                                    startActivity(intent);
                                }
                            }
                        }, new LoginUserInfoPostBean(data.getData().get(0).getToken()));

                    } else {
                        Log.e("登录失败，这是后台返回的参数:", data.getMsg());
                        intent = new Intent(LaunchActivity.this, LoginActivity.class);
                        intent.putExtra("act_to_login_values", true);
                        startActivity(intent);
                    }
                    // Runs after any login response, success or not, but not from the error
                    // callback.
                    efanyiApp.addDestroyActivity(LaunchActivity.this, "LaunchActivity");
                }
            }, new ErrorCallBack() {
                @Override
                public void onError(int errorCode) {
                    intent = new Intent(LaunchActivity.this, LoginActivity.class);
                    intent.putExtra("act_to_login_values", true);
                    startActivity(intent);
                }
            }, new LoginPostBean(DataStore.getString("username"), DataStore.getString("password"), 1));
        } else {
            intent = new Intent(this, LoginActivity.class);
            intent.putExtra("act_to_login_values", true);
            startActivity(intent);
            // Queued for destruction under the name LaunchActivity, as after a login response.
            efanyiApp.addDestroyActivity(this, "LaunchActivity");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Passing null clears all callbacks and messages on this handler, not just the routing
        // runnable.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume posts another routing call after 2000 ms, so returning to this screen routes
        // again; a pause removes the call not yet run.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                goToNextActivityNow();
            }
        }, 2000);
    }

    private void LoginRongIM(final LoginBean data) {
        // The app token from the login response is the connect token; onTokenIncorrect does
        // nothing and the other two callbacks only log.
        RongIM.connect((data.getData().get(0).getApptoken()), new RongIMClient.ConnectCallback() {

            /**
             * Token 错误
             */
            @Override
            public void onTokenIncorrect() {
            }

            /**
             * 连接融云成功
             */
            @Override
            public void onSuccess(String userid) {
                Log.d("LoginActivity", "--onSuccess" + userid);
            }

            /**
             * 连接融云失败
             */
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.d("LoginActivity", "--onError" + errorCode);
            }
        });
    }

}
