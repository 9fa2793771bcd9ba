/*
 * Carries the e-mail, the password twice and a code; nothing here compares the two passwords, so
 * that check is left to whoever uses the bean.
 */
package com.obrelia.http.postbean;

/**
 * 注册 transRegister; code may be null
 */
public class TransRegisterPostBean {
    private String email;
    private String password;
    private String password2;
    private String code;

    public TransRegisterPostBean(String email, String password, String password2, String code) {
        this.email = email;
        this.password = password;
        this.password2 = password2;
        this.code = code;
    }
}
