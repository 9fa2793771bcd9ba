/*
 * Reply to findorderListApp wrapping FindOrderListAppDataBean entries with the status fields
 * BaseBean supplies.
 */
package com.obrelia.http.bean;

import java.util.List;

/**
 * findorderListApp
 */
public class FindOrderListAppBean  extends BaseBean{

    private List<FindOrderListAppDataBean> data;

    public List<FindOrderListAppDataBean> getData() {
        return data;
    }

    public void setData(List<FindOrderListAppDataBean> data) {
        this.data = data;
    }
    
}
