package com.obrelia.http.bean;

/**
 * 微信订单 getWeChatOrderId (no caller reads it)
 */
public class WeChatOrderIdDataBean {
}
