/*
 * Reply to findHour that adds a FindHourDateBean list to the inherited success state.
 */
package com.obrelia.http.bean;

import java.util.List;

/**
 * 获取限时信息  findHour
 */
public class FindHourBean extends BaseBean{

    private List<FindHourDateBean> data;

	public List<FindHourDateBean> getData() {
		return data;
	}

	public void setData(List<FindHourDateBean> data) {
		this.data = data;
	}
    
    
}
