package com.obrelia.http.bean;

import java.util.List;

/**
 * 未读消息数量 getMessageCount: data[0] is the count
 */
public class GetMessageCountBean extends BaseBean {
	private List<Integer> data;

	public List<Integer> getData() {
		return data;
	}

	public void setData(List<Integer> data) {
		this.data = data;
	}
}
