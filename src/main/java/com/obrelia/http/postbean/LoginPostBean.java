/*
 * Carries the account, the password and an int login type, all fixed when the object is built; it
 * holds no token.
 */
package com.obrelia.http.postbean;

/**
 * 登录 login
 */
public class LoginPostBean {
    private String account;
    private String password;
    private int type;

    public LoginPostBean(String account, String password, int type) {
        this.account = account;
        this.password = password;
        this.type = type;
    }
}
