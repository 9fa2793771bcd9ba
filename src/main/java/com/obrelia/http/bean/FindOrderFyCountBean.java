/*
 * Reply to findOrderFyCount; each data item is a FindOrderFyCountDataBean with five string counts.
 */
package com.obrelia.http.bean;

import java.util.List;

/**
 * 订单数量  findOrderFyCount
 */
public class FindOrderFyCountBean extends BaseBean{

    private List<FindOrderFyCountDataBean> data;

	public List<FindOrderFyCountDataBean> getData() {
		return data;
	}

	public void setData(List<FindOrderFyCountDataBean> data) {
		this.data = data;
	}
    
}
