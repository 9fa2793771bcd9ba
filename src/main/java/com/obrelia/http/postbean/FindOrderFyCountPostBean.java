/*
 * Wraps just the token; with no getters or setters, it is fixed once built.
 */
package com.obrelia.http.postbean;

/**
 * 查询订单数量 findOrderFyCount
 */
public class FindOrderFyCountPostBean {
    private String token;

    public FindOrderFyCountPostBean(String token) {
        this.token = token;
    }
}
