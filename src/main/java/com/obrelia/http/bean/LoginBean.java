/*
 * Login reply; each data entry is a LoginDataBean holding the tokens and account.
 */
package com.obrelia.http.bean;

import java.util.List;

/**
 * 用户登陆
 */
public class LoginBean extends BaseBean {
    private List<LoginDataBean> data;

	public List<LoginDataBean> getData() {
		return data;
	}

	public void setData(List<LoginDataBean> data) {
		this.data = data;
	}

    
    
 
}
