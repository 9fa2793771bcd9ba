/*
 * Pairs an order id with the login token; both are fixed once the object is built.
 */
package com.obrelia.http.postbean;

/**
 * 查询订单详情 findOrderMess
 */
public class FindOrderMessPostBean {
    private String orderid;
    private String token;

    public FindOrderMessPostBean(String orderid, String token) {
        this.orderid = orderid;
        this.token = token;
    }
}
