package com.obrelia.http.postbean;

/**
 * 获取微信的orderId getWeChatOrderId (no caller)
 */
public class WeChatOrderIdPostBean {
}
