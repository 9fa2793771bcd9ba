/*
 * Supplies user details to RongIM on request: getUserInfo starts an asynchronous getUserById
 * lookup and at once returns a placeholder with an empty name and an empty portrait URI. When the
 * lookup succeeds, the first record's name and head URL are saved through efanyiApp and pushed
 * into RongIM with refreshUserInfoCache, which replaces the placeholder.
 */
package com.obrelia.listener;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.bm.base.interfaces.ShowData;
import com.obrelia.efanyiApp;
import com.obrelia.http.HttpService;
import com.obrelia.http.bean.GetUserByIdBean;
import com.obrelia.http.bean.GetUserByIdDataBean;
import com.obrelia.http.postbean.GetUserByIdPostBean;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

public class UserInfoListener implements RongIM.UserInfoProvider{

    private Context context = null;

    public UserInfoListener(Context context)
    {
        this.context = context;
    }

    /**
     * userId must parse as a decimal int, because Integer.parseInt runs while the request argument
     * is built and throws NumberFormatException before any request is sent.
     */
    @Override
    public UserInfo getUserInfo(final String userId) {

        //根据 userId 查询用户信息，异步刷新融云 SDK 的用户信息缓存

        HttpService.getUserById(new ShowData<GetUserByIdBean>() {
            @Override
            public void showData(GetUserByIdBean getUserByIdBean) {

                // A failure is only logged, so RongIM keeps the placeholder entry.
                if (getUserByIdBean.isSuccess()){

                    efanyiApp.getApp().saveRYUserInfo(userId, getUserByIdBean.getData().get(0).getName(), getUserByIdBean.getData().get(0).getHeadurl());
                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(userId, getUserByIdBean.getData().get(0).getName(), Uri.parse(getUserByIdBean.getData().get(0).getHeadurl())));

                }else {

                    Log.e("获取用户信息：", "失败");
                }

            }
        }, new GetUserByIdPostBean(Integer.parseInt(userId)));

        // Returned before the lookup finishes, so the real data reaches RongIM only through the
        // cache refresh above.
        return new UserInfo(userId, "", Uri.parse(""));
    }



}
