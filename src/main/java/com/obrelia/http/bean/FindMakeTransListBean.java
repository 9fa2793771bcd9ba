/*
 * Reply to findMakeTransList holding the order entries as FindMakeTransListDataBean items, null
 * until setData assigns them.
 */
package com.obrelia.http.bean;

import java.util.List;

/**
 * 获取指定翻译的订单列表 findMakeTransList
 */
public class FindMakeTransListBean extends BaseBean {

    private List<FindMakeTransListDataBean> data;

    public List<FindMakeTransListDataBean> getData() {
        return data;
    }

    public void setData(List<FindMakeTransListDataBean> data) {
        this.data = data;
    }
}
