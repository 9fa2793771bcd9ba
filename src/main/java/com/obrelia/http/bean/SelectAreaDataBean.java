/*
 * Holds one area choice: a text id and its name, as one row of an area selection list.
 */
package com.obrelia.http.bean;

/**
 * 地区 selectarea
 */
public class SelectAreaDataBean {
	/** 数字文本 */
	private String areaid;
	private String areaname;

	public String getAreaid() {
		return areaid;
	}

	public void setAreaid(String areaid) {
		this.areaid = areaid;
	}

	public String getAreaname() {
		return areaname;
	}

	public void setAreaname(String areaname) {
		this.areaname = areaname;
	}
}
