/*
 * Holds another user's public profile: name, sex code, birthday text and avatar URL.
 */
package com.obrelia.http.bean;

/**
 * 他人的信息 findUserMessOther
 */
public class FindUserMessDataBean {
	private String name;
	/** 1 男 */
	private int sex;
	/** yyyy-MM-dd */
	private String birthday;
	private String headurl;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * An int code where only 1 is named; any other value, including the unset 0, is not the male
	 * code.
	 */
	public int getSex() {
		return sex;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getHeadurl() {
		return headurl;
	}

	public void setHeadurl(String headurl) {
		this.headurl = headurl;
	}
}
