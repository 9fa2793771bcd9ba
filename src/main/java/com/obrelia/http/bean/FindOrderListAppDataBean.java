/*
 * Describes one row of the order list: id, status, flags for timing, rating and confirmation,
 * place names and three times. The flags mix types: istimely, transay and tranconfirm are ints,
 * while userconfirm and state are strings. Checking both confirmations therefore takes tranconfirm
 * == 1 together with "1".equals(userconfirm).
 */
package com.obrelia.http.bean;

/**
 * 我的订单列表项 findOrderFyListApp
 */
public class FindOrderListAppDataBean {
	private String orderid;
	/** 订单状态 "0".."8" */
	private String state;
	/** 1 即时 0 预约 */
	private int istimely;
	/** 1 已评价 */
	private int transay;
	/** 1 翻译已确认 */
	private int tranconfirm;
	/** "1" 用户已确认 */
	private String userconfirm;
	private String countryn;
	private String provincen;
	private String cityn;
	private String getbilltime;
	private String begintime;
	private String endtime;

	public String getOrderid() {
		return orderid;
	}

	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}

	/**
	 * Returns the status as text, so a switch on it uses String cases such as case "3", not int
	 * cases.
	 */
	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	/**
	 * An int here, while the reward list row holds the same flag as text; an unset value reads 0,
	 * the pre-booked code.
	 */
	public int getIstimely() {
		return istimely;
	}

	public void setIstimely(int istimely) {
		this.istimely = istimely;
	}

	public int getTransay() {
		return transay;
	}

	public void setTransay(int transay) {
		this.transay = transay;
	}

	public int getTranconfirm() {
		return tranconfirm;
	}

	public void setTranconfirm(int tranconfirm) {
		this.tranconfirm = tranconfirm;
	}

	public String getUserconfirm() {
		return userconfirm;
	}

	public void setUserconfirm(String userconfirm) {
		this.userconfirm = userconfirm;
	}

	public String getCountryn() {
		return countryn;
	}

	public void setCountryn(String countryn) {
		this.countryn = countryn;
	}

	public String getProvincen() {
		return provincen;
	}

	public void setProvincen(String provincen) {
		this.provincen = provincen;
	}

	public String getCityn() {
		return cityn;
	}

	public void setCityn(String cityn) {
		this.cityn = cityn;
	}

	public String getGetbilltime() {
		return getbilltime;
	}

	public void setGetbilltime(String getbilltime) {
		this.getbilltime = getbilltime;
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
}
