/*
 * Holds only the login token, fixed when the object is built because there is no setter.
 */
package com.obrelia.http.postbean;

/**
 * 查询是否是第一次进软件 findTranFirstsign
 */
public class FindTranFirstsignPostBean {
    private String token;

    public FindTranFirstsignPostBean(String token) {
        this.token = token;
    }
}
