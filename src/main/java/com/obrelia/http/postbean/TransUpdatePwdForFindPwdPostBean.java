/*
 * Carries the e-mail, the new password twice and the code, with the same fields as the
 * registration bean; nothing here compares the two passwords.
 */
package com.obrelia.http.postbean;

/**
 * 忘记密码后设置新密码 transUpdatePwdForFindPwd
 */
public class TransUpdatePwdForFindPwdPostBean {
    private String email;
    private String password;
    private String password2;
    private String code;

    public TransUpdatePwdForFindPwdPostBean(String email, String password, String password2, String code) {
        this.email = email;
        this.password = password;
        this.password2 = password2;
        this.code = code;
    }
}
