/*
 * Holds just a user's name and avatar URL, looked up by id.
 */
package com.obrelia.http.bean;

/**
 * 用户姓名和头像 getUserById
 */
public class GetUserByIdDataBean {
	private String name;
	private String headurl;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getHeadurl() {
		return headurl;
	}

	public void setHeadurl(String headurl) {
		this.headurl = headurl;
	}
}
