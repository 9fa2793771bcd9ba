/*
 * Holds the account balance as one unparsed text value.
 */
package com.obrelia.http.bean;

/**
 * 账户余额 findPrice
 */
public class FindPriceBeanDataBean {
	private String balance;

	public String getBalance() {
		return balance;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}
}
