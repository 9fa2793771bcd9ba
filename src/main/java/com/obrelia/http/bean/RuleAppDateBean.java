/*
 * Plain text triple of band start, band end and unit price; none of the three is parsed or checked
 * for order here.
 */
package com.obrelia.http.bean;

/**
 * 收费规则 findRuleApp: one time band and its price
 */
public class RuleAppDateBean {
	private String starttime;
	private String endtime;
	/** 单价(数字文本) */
	private String price;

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

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}
}
