/*
 * Reply to findorderMess, named without the Bean suffix its siblings use, carrying
 * FindOrderMessDataBean entries.
 */
package com.obrelia.http.bean;

import java.util.List;

/**
 * 翻译  findorderMess
 */
public class FindOrderMess extends BaseBean{
    
    private List<FindOrderMessDataBean> data;

	public List<FindOrderMessDataBean> getData() {
		return data;
	}

	public void setData(List<FindOrderMessDataBean> data) {
		this.data = data;
	}
    
}
