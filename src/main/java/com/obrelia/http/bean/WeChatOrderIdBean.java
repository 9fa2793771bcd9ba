/*
 * Response wrapper holding the BaseBean fields plus a list of WeChatOrderIdDataBean entries. The
 * list is null until setData runs, and getData returns that same list.
 */
package com.obrelia.http.bean;

import java.util.List;

public class WeChatOrderIdBean extends BaseBean {


    /**
     * data : [{"paymoney":"10","normalorderid":1556523170403}]
     */

    private List<WeChatOrderIdDataBean> data;

    public List<WeChatOrderIdDataBean> getData() {
        return data;
    }

    public void setData(List<WeChatOrderIdDataBean> data) {
        this.data = data;
    }
}
