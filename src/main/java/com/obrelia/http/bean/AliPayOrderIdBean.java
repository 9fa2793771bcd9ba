/*
 * Reply to the AliPay order request: the inherited status plus AliPayOrderIdDataBean entries, null
 * until setData runs.
 */
package com.obrelia.http.bean;

import java.util.List;

/**
 * AliPay交易订单  AlipayOrderId
 */
public class AliPayOrderIdBean extends BaseBean{

    private List<AliPayOrderIdDataBean> data; 
    
    public List<AliPayOrderIdDataBean> getData() {
        return data;
    }
    public void setData(List<AliPayOrderIdDataBean> data) {
        this.data = data;
    }
}
