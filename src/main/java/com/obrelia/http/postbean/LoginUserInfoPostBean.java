/*
 * Holds only the login token, set once in the constructor.
 */
package com.obrelia.http.postbean;

/**
 * 获取登录用户信息 getLoginUserInfo
 */
public class LoginUserInfoPostBean {
    private String token;

    public LoginUserInfoPostBean(String token) {
        this.token = token;
    }
}
