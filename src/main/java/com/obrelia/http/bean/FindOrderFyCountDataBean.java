/*
 * Holds five counts named coun1 to coun5 as strings, copied in and out unchanged; the code gives
 * no slot a meaning, so callers must know the order and parse each to a number themselves.
 */
package com.obrelia.http.bean;

public class FindOrderFyCountDataBean {
	
	
	private String coun1;
	private String coun2;
	private String coun3;
	private String coun4;
	private String coun5;
	public String getCoun1() {
		return coun1;
	}
	public void setCoun1(String coun1) {
		this.coun1 = coun1;
	}
	public String getCoun2() {
		return coun2;
	}
	public void setCoun2(String coun2) {
		this.coun2 = coun2;
	}
	public String getCoun3() {
		return coun3;
	}
	public void setCoun3(String coun3) {
		this.coun3 = coun3;
	}
	public String getCoun4() {
		return coun4;
	}
	public void setCoun4(String coun4) {
		this.coun4 = coun4;
	}
	public String getCoun5() {
		return coun5;
	}
	public void setCoun5(String coun5) {
		this.coun5 = coun5;
	}
	
}
