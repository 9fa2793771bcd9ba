/*
 * Reply with a package-visible list of LanguaDataBean entries and public accessors.
 */
package com.obrelia.http.bean;

import java.util.List;

public class LanguaBean extends BaseBean {
    List<LanguaDataBean> data;

	public List<LanguaDataBean> getData() {
		return data;
	}

	public void setData(List<LanguaDataBean> data) {
		this.data = data;
	}

    
    
 
}
