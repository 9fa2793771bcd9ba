/*
 * Holds only the login token; the class keeps no other state.
 */
package com.obrelia.http.postbean;

/**
 * 查看审核状态 findTranAudit
 */
public class FindTranPostBean {
    private String token;

    public FindTranPostBean(String token) {
        this.token = token;
    }
}
