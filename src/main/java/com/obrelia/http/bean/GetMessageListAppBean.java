/*
 * Reply read by MyOrderFragment: isSuccess picks the branch, and each data entry becomes one
 * message row.
 */
package com.obrelia.http.bean;

import java.util.List;

/**
 * getMessageListApp
 */
public class GetMessageListAppBean extends BaseBean{
    
    private List<GetMessageListAppDataBean> data;

	public List<GetMessageListAppDataBean> getData() {
		return data;
	}

	public void setData(List<GetMessageListAppDataBean> data) {
		this.data = data;
	}
    

}
