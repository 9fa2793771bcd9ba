/*
 * Reply to findOrderFy; its FindOrderFyDataBean entries are the same type that FindOrderMoneyBean
 * uses.
 */
package com.obrelia.http.bean;

import java.util.List;

/**
 * 订单  findOrderFy
 */
public class FindOrderFyBean extends BaseBean{
    
    private List<FindOrderFyDataBean> data;

    public List<FindOrderFyDataBean> getData() {
        return data;
    }

    public void setData(List<FindOrderFyDataBean> data) {
        this.data = data;
    }
    
}
