/*
 * Holds one user's profile as a LitePal model in which each field maps to a column. p_user extends
 * it, so the same fields are also the columns of p_user's own table. There is no logic: every
 * accessor copies a single field. id has only a getter, and age and pricetext have only setters.
 * Some getters sit at the end, apart from their setters; LitePal maps fields, so the order of the
 * methods does not matter.
 */
package com.obrelia.dbbean;

import org.litepal.crud.DataSupport;

/**
 * 本地保存的登录用户资料（getLoginUserInfo 的结果），按 account 查找
 */
public class user_info extends DataSupport {
	/**
	 * Assigned by LitePal on save and 0 on an object that was never saved; there is no setter.
	 */
	private int id;
	/**
	 * The value the profile is found by, so it has to be set through setAccount before saving for
	 * a later lookup to match this row.
	 */
	private String account;
	private String name;
	/**
	 * Numeric fields are boxed as Integer or Double, so an unset value is null rather than 0. Code
	 * that unboxes one, as in int s = getSex(), throws NullPointerException when it is null.
	 */
	private Integer sex;
	private Integer education;
	private String school;
	private String specialtyname;
	private String idcardno;
	private Integer specialtyid;
	private Integer languageid;
	private String languagename;
	private Integer countryid;
	private Integer age;
	private Integer provinceid;
	private Integer cityid;
	private String areaname;
	/**
	 * Each image has a plain and a min address field. They are set and read separately, and
	 * setting one leaves its partner unchanged.
	 */
	private String passporturl;
	private String passporturlmin;
	private String visaurl;
	private String visaurlmin;
	private String studentupurl;
	private String studentupurlmin;
	private String studentdownurl;
	private String studentdownurlmin;
	private Integer auditstate;
	/**
	 * Stored as a String, unlike the Integer fields, so compare it as text, as in
	 * "1".equals(getLevel()).
	 */
	private String level;
	private Double balance;
	private String birthday;
	private String headurl;
	private String remark;
	private String createtime;
	/**
	 * The *text fields are independent Strings; setting education or sex does not change
	 * educationtext or sextext, so each pair has to be set together to stay consistent.
	 */
	private String educationtext;
	private String leveltext;
	private String pricetext;
	private String sextext;
	private String countryname;
	private String provincename;
	private String cityname;

	public int getId() {
		return id;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getSex() {
		return sex;
	}

	public void setSex(Integer sex) {
		this.sex = sex;
	}

	public Integer getEducation() {
		return education;
	}

	public void setEducation(Integer education) {
		this.education = education;
	}

	public String getSchool() {
		return school;
	}

	public void setSchool(String school) {
		this.school = school;
	}

	public String getSpecialtyname() {
		return specialtyname;
	}

	public void setSpecialtyname(String specialtyname) {
		this.specialtyname = specialtyname;
	}

	public String getIdcardno() {
		return idcardno;
	}

	public void setIdcardno(String idcardno) {
		this.idcardno = idcardno;
	}

	public Integer getSpecialtyid() {
		return specialtyid;
	}

	public void setSpecialtyid(Integer specialtyid) {
		this.specialtyid = specialtyid;
	}

	public Integer getLanguageid() {
		return languageid;
	}

	public void setLanguageid(Integer languageid) {
		this.languageid = languageid;
	}

	public String getLanguagename() {
		return languagename;
	}

	public void setLanguagename(String languagename) {
		this.languagename = languagename;
	}

	public Integer getCountryid() {
		return countryid;
	}

	public void setCountryid(Integer countryid) {
		this.countryid = countryid;
	}

	/**
	 * age can be written but has no getter, so nothing reads it back through this class.
	 */
	public void setAge(Integer age) {
		this.age = age;
	}

	public Integer getProvinceid() {
		return provinceid;
	}

	public void setProvinceid(Integer provinceid) {
		this.provinceid = provinceid;
	}

	public Integer getCityid() {
		return cityid;
	}

	public void setCityid(Integer cityid) {
		this.cityid = cityid;
	}

	public void setAreaname(String areaname) {
		this.areaname = areaname;
	}

	public String getPassporturl() {
		return passporturl;
	}

	public void setPassporturl(String passporturl) {
		this.passporturl = passporturl;
	}

	public String getPassporturlmin() {
		return passporturlmin;
	}

	public void setPassporturlmin(String passporturlmin) {
		this.passporturlmin = passporturlmin;
	}

	public String getVisaurl() {
		return visaurl;
	}

	public void setVisaurl(String visaurl) {
		this.visaurl = visaurl;
	}

	public String getVisaurlmin() {
		return visaurlmin;
	}

	public void setVisaurlmin(String visaurlmin) {
		this.visaurlmin = visaurlmin;
	}

	public String getStudentupurl() {
		return studentupurl;
	}

	public void setStudentupurl(String studentupurl) {
		this.studentupurl = studentupurl;
	}

	public String getStudentupurlmin() {
		return studentupurlmin;
	}

	public void setStudentupurlmin(String studentupurlmin) {
		this.studentupurlmin = studentupurlmin;
	}

	public String getStudentdownurl() {
		return studentdownurl;
	}

	public void setStudentdownurl(String studentdownurl) {
		this.studentdownurl = studentdownurl;
	}

	public String getStudentdownurlmin() {
		return studentdownurlmin;
	}

	public void setStudentdownurlmin(String studentdownurlmin) {
		this.studentdownurlmin = studentdownurlmin;
	}

	public void setAuditstate(Integer auditstate) {
		this.auditstate = auditstate;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	/**
	 * May return null. An expression such as getBalance() + 10 unboxes and throws when no balance
	 * was stored.
	 */
	public Double getBalance() {
		return balance;
	}

	public void setBalance(Double balance) {
		this.balance = balance;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getHeadurl() {
		return headurl;
	}

	public void setHeadurl(String headurl) {
		this.headurl = headurl;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	public void setEducationtext(String educationtext) {
		this.educationtext = educationtext;
	}

	public String getLeveltext() {
		return leveltext;
	}

	public void setLeveltext(String leveltext) {
		this.leveltext = leveltext;
	}

	/**
	 * Like age, pricetext has a setter only.
	 */
	public void setPricetext(String pricetext) {
		this.pricetext = pricetext;
	}

	public void setSextext(String sextext) {
		this.sextext = sextext;
	}

	public String getCountryname() {
		return countryname;
	}

	public void setCountryname(String countryname) {
		this.countryname = countryname;
	}

	public String getProvincename() {
		return provincename;
	}

	public void setProvincename(String provincename) {
		this.provincename = provincename;
	}

	public String getCityname() {
		return cityname;
	}

	public void setCityname(String cityname) {
		this.cityname = cityname;
	}

	public String getAccount() {
		return account;
	}

	public String getAreaname() {
		return areaname;
	}

	public Integer getAuditstate() {
		return auditstate;
	}

	public String getBirthday() {
		return birthday;
	}

	public String getCreatetime() {
		return createtime;
	}

	public String getEducationtext() {
		return educationtext;
	}

	public String getRemark() {
		return remark;
	}

	public String getSextext() {
		return sextext;
	}
}
