/*
 * Holds only the login token, set in the constructor and never replaced.
 */
package com.obrelia.http.postbean;

/**
 * 查询余额 findPrice
 */
public class FindPricePostBean {
    private String token;

    public FindPricePostBean(String token) {
        this.token = token;
    }
}
