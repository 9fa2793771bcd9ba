/*
 * Holds the audit material a translator submitted, all as text: name, sex and education codes,
 * school, ID card number, the specialty, language and city values, and four thumbnail image URLs.
 * Sex and education are strings here, while the login user info holds them as Integer. The same
 * code therefore needs "1".equals(sex) here and a numeric compare there.
 */
package com.obrelia.http.bean;

/**
 * 提交的审核资料 findTranAudit (ids are display texts)
 */
public class FindTranAuditDataBean {
	private String name;
	/** "1" 男 */
	private String sex;
	/** "1" 本科 "2" 硕士 "3" 博士 "4" 高中 */
	private String education;
	private String school;
	private String specialtyid;
	private String idcardno;
	private String languageid;
	private String cityid;
	/**
	 * The four fields ending in min hold the small versions of the passport, visa and student card
	 * images. Only those small versions are carried here, unlike the login user info, which has
	 * both sizes.
	 */
	private String passporturlmin;
	private String visaurlmin;
	private String studentupurlmin;
	private String studentdownurlmin;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getEducation() {
		return education;
	}

	public void setEducation(String education) {
		this.education = education;
	}

	public String getSchool() {
		return school;
	}

	public void setSchool(String school) {
		this.school = school;
	}

	public String getSpecialtyid() {
		return specialtyid;
	}

	public void setSpecialtyid(String specialtyid) {
		this.specialtyid = specialtyid;
	}

	public String getIdcardno() {
		return idcardno;
	}

	public void setIdcardno(String idcardno) {
		this.idcardno = idcardno;
	}

	public String getLanguageid() {
		return languageid;
	}

	public void setLanguageid(String languageid) {
		this.languageid = languageid;
	}

	public String getCityid() {
		return cityid;
	}

	public void setCityid(String cityid) {
		this.cityid = cityid;
	}

	public String getPassporturlmin() {
		return passporturlmin;
	}

	public void setPassporturlmin(String passporturlmin) {
		this.passporturlmin = passporturlmin;
	}

	public String getVisaurlmin() {
		return visaurlmin;
	}

	public void setVisaurlmin(String visaurlmin) {
		this.visaurlmin = visaurlmin;
	}

	public String getStudentupurlmin() {
		return studentupurlmin;
	}

	public void setStudentupurlmin(String studentupurlmin) {
		this.studentupurlmin = studentupurlmin;
	}

	public String getStudentdownurlmin() {
		return studentdownurlmin;
	}

	public void setStudentdownurlmin(String studentdownurlmin) {
		this.studentdownurlmin = studentdownurlmin;
	}
}
