/*
 * Reply to findPrice carrying a list of FindPriceBeanDataBean entries beside the inherited status.
 */
package com.obrelia.http.bean;

import java.util.List;

/**
 * 获取定位价格 findPrice
 */
public class FindPriceBean extends BaseBean{

    private List<FindPriceBeanDataBean> data;

    public List<FindPriceBeanDataBean> getData() {
        return data;
    }

    public void setData(List<FindPriceBeanDataBean> data) {
        this.data = data;
    }

}
