/*
 * Holds the detail of one order for display: status, the issuer's name and phone, language text,
 * address, deposit, times and remark. All fields are strings, including state and bondmoney.
 * Status checks therefore use equals, and the deposit must be parsed before any arithmetic.
 */
package com.obrelia.http.bean;

/**
 * 订单详情 findOrderMess
 */
public class FindOrderMessDataBean {
	private String orderid;
	/** 订单状态 "0".."8" */
	private String state;
	/** 发单人 */
	private String name;
	/** 发单人电话 */
	private String account;
	/** 语种(显示用) */
	private String languageid;
	private String address;
	/** 保证金 */
	private String bondmoney;
	private String begintime;
	private String endtime;
	private String remark;

	public String getOrderid() {
		return orderid;
	}

	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}

	/**
	 * Uses the same status codes as the order list row, and also holds them as text.
	 */
	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getLanguageid() {
		return languageid;
	}

	public void setLanguageid(String languageid) {
		this.languageid = languageid;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	/**
	 * Double.parseDouble throws on null or empty text, so guard the value before converting it.
	 */
	public String getBondmoney() {
		return bondmoney;
	}

	public void setBondmoney(String bondmoney) {
		this.bondmoney = bondmoney;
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

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
