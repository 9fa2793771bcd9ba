/*
 * Carries one open reward order as a flat set of text and int fields read from a list response.
 * Codes arrive as mixed types: sex is an int, but level and istimely are strings, so the two kinds
 * need different comparisons. Money, tip and both times stay unparsed text.
 */
package com.obrelia.http.bean;

/**
 * 悬赏(待抢)订单 findMaketransList
 */
public class FindMakeTransListDataBean {
	private String maketransid;
	/** 发单用户id，数字 */
	private String userid;
	private String name;
	private String headurl;
	/** 1 男，其他 女 */
	private int sex;
	/** "2" 口译员 "3" 高级口译员 */
	private String level;
	/** 语种(显示用) */
	private String languageid;
	private String specialtyname;
	/**
	 * The amount is kept as text, so arithmetic needs a parse first; Double.parseDouble throws on
	 * null and on empty text.
	 */
	private String money;
	private String unit;
	/** 小费，null 或 "0.0" 不显示 */
	private String tip;
	/** yyyy-MM-dd HH:mm */
	private String begintime;
	/** yyyy-MM-dd HH:mm */
	private String endtime;
	private String address;
	private String remark;
	/** "1" 即时订单 "0" 预约订单 */
	private String istimely;

	public String getMaketransid() {
		return maketransid;
	}

	public void setMaketransid(String maketransid) {
		this.maketransid = maketransid;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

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

	public int getSex() {
		return sex;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	/**
	 * The code is a String, so test it with equals, as in "3".equals(getLevel()); == compares
	 * references and can miss equal text.
	 */
	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getLanguageid() {
		return languageid;
	}

	public void setLanguageid(String languageid) {
		this.languageid = languageid;
	}

	public String getSpecialtyname() {
		return specialtyname;
	}

	public void setSpecialtyname(String specialtyname) {
		this.specialtyname = specialtyname;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	/**
	 * Writing "0.0".equals(getTip()) covers both hidden cases in one test and needs no separate
	 * null check.
	 */
	public String getTip() {
		return tip;
	}

	public void setTip(String tip) {
		this.tip = tip;
	}

	public String getBegintime() {
		return begintime;
	}

	public void setBegintime(String begintime) {
		this.begintime = begintime;
	}

	public String getEndtime() {
		return endtime;
	}

	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * Returns text, unlike the int used for the same flag in the order list row, so
	 * "1".equals(getIstimely()) picks instant orders.
	 */
	public String getIstimely() {
		return istimely;
	}

	public void setIstimely(String istimely) {
		this.istimely = istimely;
	}
}
