/*
 * One login entry holding the app token, account, audit state, user token and creation time
 * exactly as set, with no checks or conversion between them.
 */
package com.obrelia.http.bean;

public class LoginDataBean {
	
	/**
	 * 用户登录后的apptoken
	 */
	private String apptoken;
	public String getApptoken() {
		return apptoken;
	}
	public void setApptoken(String apptoken) {
		this.apptoken = apptoken;
	}

	/**
	 * 账号
	 */
	private String account;
	public String getAccount() {
		return account;
	}
	public void setAccount(String account) {
		this.account = account;
	}
	
	/**
	 * 审核状态
	 */
	private Integer auditstate;
	/**
	 * Boxed Integer, so it can be null; unboxing it into an int without a check throws
	 * NullPointerException.
	 */
	public Integer getAuditstate() {
		return auditstate;
	}
	public void setAuditstate(Integer auditstate) {
		this.auditstate = auditstate;
	}
	
	/***
	 * 用户令牌
	 */
	private String token;
	public String getToken() {
		return token;
	}
	public void setToken(String token) {
		this.token = token;
	}
	
	/***
	 * 创建时间
	 */
	private String createtime;

	public String getCreatetime() {
		return createtime;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}
	
}
