/*
 * Carries the token with the old and the new password; nothing here checks that they differ or are
 * non-empty.
 */
package com.obrelia.http.postbean;

/**
 * 修改密码 resetPassword
 */
public class resetPasswordPostBean {
    private String token;
    private String oldpassword;
    private String newpassword;

    public resetPasswordPostBean(String token, String oldpassword, String newpassword) {
        this.token = token;
        this.oldpassword = oldpassword;
        this.newpassword = newpassword;
    }
}
