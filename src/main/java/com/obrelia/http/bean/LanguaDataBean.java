/*
 * Holds one language option: an id kept as text, paired with its display name.
 */
package com.obrelia.http.bean;

/**
 * 语种 getlangua
 */
public class LanguaDataBean {
	private String languageid;
	private String languagename;

	public String getLanguageid() {
		return languageid;
	}

	public void setLanguageid(String languageid) {
		this.languageid = languageid;
	}

	public String getLanguagename() {
		return languagename;
	}

	public void setLanguagename(String languagename) {
		this.languagename = languagename;
	}
}
