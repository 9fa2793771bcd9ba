/*
 * Holds one specialty option, a text id with its name; the login user info stores the same kind of
 * id as an Integer.
 */
package com.obrelia.http.bean;

/**
 * 专业领域 getspecialty
 */
public class SpecialtyDataBean {
	/** 数字文本 */
	private String specialtyid;
	private String specialtyname;

	public String getSpecialtyid() {
		return specialtyid;
	}

	public void setSpecialtyid(String specialtyid) {
		this.specialtyid = specialtyid;
	}

	public String getSpecialtyname() {
		return specialtyname;
	}

	public void setSpecialtyname(String specialtyname) {
		this.specialtyname = specialtyname;
	}
}
