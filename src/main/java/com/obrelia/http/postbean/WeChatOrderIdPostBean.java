/*
 * Carries the token and the amount as a string; WeiXinPay builds it with the token taken from the
 * app object.
 */
package com.obrelia.http.postbean;

/**
 * 获取微信的orderId getWeChatOrderId
 */
public class WeChatOrderIdPostBean {
    private String token;
    private String money;

    public WeChatOrderIdPostBean(String token, String money) {
        this.token = token;
        this.money = money;
    }
}
