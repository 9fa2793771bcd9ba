/*
 * Reply whose data list holds ApplyExitDateBean items next to the status fields from BaseBean.
 */
package com.obrelia.http.bean;

import java.util.List;

public class ApplyExitBean extends BaseBean {
	private List<ApplyExitDateBean> data;

	public List<ApplyExitDateBean> getData() {
		return data;
	}

	public void setData(List<ApplyExitDateBean> data) {
		this.data = data;
	}
}
