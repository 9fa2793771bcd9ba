/*
 * Reply whose data reuses FindOrderFyDataBean, the entry type of FindOrderFyBean, so both replies
 * parse entries alike.
 */
package com.obrelia.http.bean;

import java.util.List;

/**
 * 翻译   findorderMoney
 * 根据USERID查询待返现的金额
 */
public class FindOrderMoneyBean extends BaseBean{

    private List<FindOrderFyDataBean> data;

    public List<FindOrderFyDataBean> getData() {
        return data;
    }

    public void setData(List<FindOrderFyDataBean> data) {
        this.data = data;
    }
}
