/*
 * Request body pairing a token with the amount as text, both set only in the constructor.
 */
package com.obrelia.http.postbean;

/**
 * 获取支付宝的orderId getAliPayOrderId
 */
public class AliPayOrderIdPostBean {
    private String token;
    private String money;

    public AliPayOrderIdPostBean(String token, String money) {
        this.token = token;
        this.money = money;
    }
}
