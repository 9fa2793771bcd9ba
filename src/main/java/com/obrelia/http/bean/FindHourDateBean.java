/*
 * Plain holder for one unit string read from a response.
 */
package com.obrelia.http.bean;

/**
 * 报价时间的单位 findHour
 */
public class FindHourDateBean {
	/** 货币单位，接在金额后面 */
	private String unit;

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}
}
