/*
 * Request body holding only the token, set once in the constructor.
 */
package com.obrelia.http.postbean;

/**
 * 判断译员是否接单 findIsorder
 */
public class FindIsorderPostBean {
    private String token;

    public FindIsorderPostBean(String token) {
        this.token = token;
    }
}
