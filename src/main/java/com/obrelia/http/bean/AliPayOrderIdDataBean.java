/*
 * Holds one AliPay order entry's order id and notify URL as strings, package-visible and with
 * public accessors.
 */
package com.obrelia.http.bean;

public class AliPayOrderIdDataBean {
	String notifyurl;

	public String getNotifyurl() {
		return notifyurl;
	}

	public void setNotifyurl(String notifyurl) {
		this.notifyurl = notifyurl;
	}
	String orderid;
	public String getOrderid() {
		return orderid;
	}

	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}

}
