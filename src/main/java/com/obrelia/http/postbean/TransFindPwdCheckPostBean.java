/*
 * Pairs an e-mail address with a code; it holds no login token.
 */
package com.obrelia.http.postbean;

/**
 * 忘记密码，校验验证码 transFindPwdCheck
 */
public class TransFindPwdCheckPostBean {
    private String email;
    private String code;

    public TransFindPwdCheckPostBean(String email, String code) {
        this.email = email;
        this.code = code;
    }
}
