/*
 * Holds one time band of a fee calculation: start and end times, hours and money, all as text.
 */
package com.obrelia.http.bean;

/**
 * 计算器的时间段费用 findOrderListApp
 */
public class OrderListAppDateBean {
	private String starttime;
	private String endtime;
	/** 小时数(数字文本) */
	private String hours;
	/** 金额(数字文本) */
	private String money;

	public String getStarttime() {
		return starttime;
	}

	public void setStarttime(String starttime) {
		this.starttime = starttime;
	}

	public String getEndtime() {
		return endtime;
	}

	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}

	/**
	 * Returned as text, so a total over several bands needs Double.parseDouble on each value
	 * before adding.
	 */
	public String getHours() {
		return hours;
	}

	public void setHours(String hours) {
		this.hours = hours;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}
}
