/*
 * Carries an order state filter, a page index and the token, all fixed when the object is built.
 */
package com.obrelia.http.postbean;

/**
 * 查询订单列表 findOrderFyListApp; state null or "" means all
 */
public class FindOrderListAppPostBean {
    /**
     * Stored unchanged, so a null or empty state reaches the request exactly as the caller passed
     * it.
     */
    private String state;
    private int pageIndex;
    private String token;

    public FindOrderListAppPostBean(String state, int pageIndex, String token) {
        this.state = state;
        this.pageIndex = pageIndex;
        this.token = token;
    }
}
