/*
 * Holds a single order id as a primitive long, which reads 0 until set.
 */
package com.obrelia.http.bean;

/**
 * 微信订单 getWeChatOrderId
 */
public class WeChatOrderIdDataBean {
    private long normalorderid;

    public long getNormalorderid() {
        return normalorderid;
    }

    public void setNormalorderid(long normalorderid) {
        this.normalorderid = normalorderid;
    }
}
