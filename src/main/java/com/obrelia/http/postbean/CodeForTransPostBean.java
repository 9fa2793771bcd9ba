/*
 * Request body holding one email address, set in the constructor.
 */
package com.obrelia.http.postbean;

/**
 * 获取专属码 getCodeForTrans
 */
public class CodeForTransPostBean {
    private String email;

    public CodeForTransPostBean(String email) {
        this.email = email;
    }
}
