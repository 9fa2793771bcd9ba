/*
 * Carries an int user type alongside the order id and the token, all set once in the constructor.
 */
package com.obrelia.http.postbean;

/**
 * 删除订单 deleteOrderApp; usertype 2 = 翻译端
 */
public class deleteOrderAppPostBean {
    private int usertype;
    private String orderid;
    private String token;

    public deleteOrderAppPostBean(int usertype, String orderid, String token) {
        this.usertype = usertype;
        this.orderid = orderid;
        this.token = token;
    }
}
