/*
 * Reply listing SelectAreaDataBean entries for an area query, beside BaseBean's status.
 */
package com.obrelia.http.bean;

import java.util.List;

/**
 * 获取区域内翻译列表
 */
public class SelectAreaBean extends BaseBean {
    private List<SelectAreaDataBean> data;

	public List<SelectAreaDataBean> getData() {
		return data;
	}

	public void setData(List<SelectAreaDataBean> data) {
		this.data = data;
	}
    
  
}
