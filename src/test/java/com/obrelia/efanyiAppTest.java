package com.obrelia;

import com.obrelia.dbbean.user_info;
import com.obrelia.http.bean.LoginUserInfoDateBean;

import org.junit.Test;
import org.litepal.crud.DataSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** efanyiApp's store of the logged-in user's info (what getLoginUserInfo answered). */
public class efanyiAppTest extends AppTest {

    private static LoginUserInfoDateBean info(String account, String name) {
        LoginUserInfoDateBean bean = new LoginUserInfoDateBean();
        bean.setAccount(account);
        bean.setName(name);
        bean.setProvinceid(11);
        bean.setCityid(111);
        bean.setProvincename("北京");
        bean.setCityname("朝阳区");
        return bean;
    }

    @Test
    public void userInfoIsKeptOncePerAccountAndReadForTheStoredAccount() {
        efanyiApp app = efanyiApp.getApp();
        assertNull(app.getUserInfo()); // no account stored yet

        app.saveUserInfo(info("one@example.com", "一"));
        app.saveUserInfo(info("two@example.com", "二"));
        app.saveUserInfo(info("one@example.com", "壹")); // the same account again: updated, not added
        assertEquals(1, DataSupport.where("account=?", "one@example.com").find(user_info.class).size());

        app.saveUserName("one@example.com");
        user_info one = app.getUserInfo();
        assertEquals("壹", one.getName());
        // stored as the gate names them: the screens' "city" is the gate's province (level 2), "district" its city
        assertEquals(11, (int) one.getProvinceid());
        assertEquals(111, (int) one.getCityid());
        assertEquals("北京", one.getProvincename());
        assertEquals("朝阳区", one.getCityname());

        app.saveUserName("two@example.com");
        assertEquals("二", app.getUserInfo().getName());
        app.saveUserName("three@example.com");
        assertNull(app.getUserInfo());
    }
}
