package com.obrelia.http.bean;

import java.util.List;

/**
 * 文字信息 findword: data[0] is the text
 */
public class FindwordBean extends BaseBean {
	private List<String> data;

	public List<String> getData() {
		return data;
	}

	public void setData(List<String> data) {
		this.data = data;
	}
}
