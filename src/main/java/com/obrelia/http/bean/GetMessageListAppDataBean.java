/*
 * Holds one message row for the message list: its id, title, content, creation time and read flag.
 */
package com.obrelia.http.bean;

/**
 * 消息 getMessageListApp
 */
public class GetMessageListAppDataBean {
	/** 消息id，deleteMsg / updateRead 送回 */
	private String messageuserid;
	private String title;
	private String content;
	private String createtime;
	/** "0" 未读 */
	private String isread;

	public String getMessageuserid() {
		return messageuserid;
	}

	public void setMessageuserid(String messageuserid) {
		this.messageuserid = messageuserid;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getCreatetime() {
		return createtime;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	/**
	 * A text flag, so "0".equals(getIsread()) marks unread; a null value fails that test.
	 */
	public String getIsread() {
		return isread;
	}

	public void setIsread(String isread) {
		this.isread = isread;
	}
}
