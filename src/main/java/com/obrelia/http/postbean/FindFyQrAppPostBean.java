/*
 * Request body holding only the user's token, set once in the constructor.
 */
package com.obrelia.http.postbean;

/**
 * 查询翻译员能否抢单 findFyQrApp
 */
public class FindFyQrAppPostBean {
    private String token;

    public FindFyQrAppPostBean(String token) {
        this.token = token;
    }
}
