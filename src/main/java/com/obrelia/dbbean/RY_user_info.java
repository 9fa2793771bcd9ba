/*
 * LitePal model for one cached chat user; each field maps to a column.
 */
package com.obrelia.dbbean;

import org.litepal.crud.DataSupport;

/**
 * 本地缓存的聊天用户信息（用户 id、姓名、头像地址）
 */
public class RY_user_info extends DataSupport {
	/**
	 * Assigned by LitePal when the record is saved, and 0 before that; there is no setter.
	 */
	private int id;
	private String userid;
	private String name;
	/**
	 * Write-only through this class, since there is no getter.
	 */
	private String portraitUri;

	public int getId() {
		return id;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPortraitUri(String portraitUri) {
		this.portraitUri = portraitUri;
	}
}
