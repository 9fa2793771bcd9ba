/*
 * Pairs the id of the order to cancel with the login token, both fixed when the object is built.
 */
package com.obrelia.http.postbean;

/**
 * 取消订单 updateOrderCancelFyApp
 */
public class UpdateOrderCancelFyAppPostBean {
    private String orderid;
    private String token;

    public UpdateOrderCancelFyAppPostBean(String orderid, String token) {
        this.orderid = orderid;
        this.token = token;
    }
}
