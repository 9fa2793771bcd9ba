/*
 * Reply to getUserById carrying GetUserByIdDataBean entries in data, plus the inherited status.
 */
package com.obrelia.http.bean;

import java.util.List;

/**
 * 根据USERID查询用户信息 getUserById
 */
public class GetUserByIdBean extends BaseBean{

   private List<GetUserByIdDataBean> data;

	public List<GetUserByIdDataBean> getData() {
		return data;
	}

	public void setData(List<GetUserByIdDataBean> data) {
		this.data = data;
	}
    

  
}
