/*
 * Holds the fee breakdown of one order as text fields: order id, take time, translation fee, a
 * money amount and its unit. Both amounts stay Strings, so totals need parsing first.
 */
package com.obrelia.http.bean;

/**
 * 订单费用明细 findOrderFy / findOrderMoney
 */
public class FindOrderFyDataBean {
	private String orderid;
	/** 接单时间 */
	private String getbilltime;
	/** 翻译费 */
	private String fanyimoney;
	/**
	 * A separate amount beside fanyimoney; nothing here ties the two together or sums them.
	 */
	private String money;
	private String unit;

	public String getOrderid() {
		return orderid;
	}

	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}

	public String getGetbilltime() {
		return getbilltime;
	}

	public void setGetbilltime(String getbilltime) {
		this.getbilltime = getbilltime;
	}

	public String getFanyimoney() {
		return fanyimoney;
	}

	public void setFanyimoney(String fanyimoney) {
		this.fanyimoney = fanyimoney;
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
}
