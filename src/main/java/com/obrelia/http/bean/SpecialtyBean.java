/*
 * Reply to specialty holding SpecialtyDataBean entries, with status inherited from BaseBean.
 */
package com.obrelia.http.bean;

import java.util.List;

/**
 * 获取认证的专业 specialty
 */
public class SpecialtyBean extends BaseBean{

	private List<SpecialtyDataBean> data;

	public List<SpecialtyDataBean> getData() {
		return data;
	}

	public void setData(List<SpecialtyDataBean> data) {
		this.data = data;
	}
    
    
}
