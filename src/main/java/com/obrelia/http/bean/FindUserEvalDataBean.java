/*
 * Holds one review for display: the reviewer's name and avatar URL, the text, the creation time
 * and a star level.
 */
package com.obrelia.http.bean;

/**
 * 评论 findUserEval / findMyEval
 */
public class FindUserEvalDataBean {
	/** 评论人 */
	private String name;
	private String headurl;
	private String content;
	private String createtime;
	/** 星级 */
	private float starlevel;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getHeadurl() {
		return headurl;
	}

	public void setHeadurl(String headurl) {
		this.headurl = headurl;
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
	 * A float, so half steps such as 3.5 fit; it reads 0.0 when unset.
	 */
	public float getStarlevel() {
		return starlevel;
	}

	public void setStarlevel(float starlevel) {
		this.starlevel = starlevel;
	}
}
