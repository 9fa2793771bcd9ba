/*
 * Holds the full profile of the logged-in user in one object: account and personal data, education
 * and specialty, language, location from country down to area, document image URLs in full and
 * small sizes, audit state, level, balance and display texts. The numeric codes are boxed Integer
 * and Double, so any of them can be null and must be checked before unboxing. Several values come
 * twice, as a code and as text, such as education with educationtext and sex with sextext.
 */
package com.obrelia.http.bean;

/**
 * 登录用户的完整信息 getLoginUserInfo
 */
public class LoginUserInfoDateBean {
	/** 登录账号 */
	private String account;
	private String name;
	/** 1 男 2 女 */
	private Integer sex;
	/**
	 * Kept as its own Integer next to birthday; nothing here recomputes one from the other, so the
	 * two can disagree.
	 */
	private Integer age;
	private String birthday;
	private String headurl;
	private String idcardno;
	/** 1 本科 2 硕士 3 博士 4 高中 */
	private Integer education;
	private String school;
	/**
	 * Each Integer id from here to cityid pairs with a name field. Compare ids with equals or
	 * intValue, because == on two Integer objects checks identity and can fail for equal values
	 * above 127.
	 */
	private Integer specialtyid;
	private String specialtyname;
	private Integer languageid;
	private String languagename;
	private Integer countryid;
	private String countryname;
	private Integer provinceid;
	private String provincename;
	private Integer cityid;
	private String cityname;
	/**
	 * The area comes only as a name, with no id field beside it.
	 */
	private String areaname;
	/**
	 * Every document image has a full URL and a min URL for the smaller version, in the pairs
	 * passport, visa, student up and student down.
	 */
	private String passporturl;
	private String passporturlmin;
	private String visaurl;
	private String visaurlmin;
	private String studentupurl;
	private String studentupurlmin;
	private String studentdownurl;
	private String studentdownurlmin;
	/** 审核状态 */
	private Integer auditstate;
	/** "2" 口译员 "3" 高级口译员 */
	private String level;
	/** 余额 */
	private Double balance;
	private String remark;
	private String createtime;
	/**
	 * These four text fields sit beside the coded values; pricetext is the only one with no coded
	 * partner here.
	 */
	private String educationtext;
	private String leveltext;
	private String pricetext;
	private String sextext;

	public String getAccount() {
		return account;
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

	/**
	 * Can return null, and then int s = getSex() throws NullPointerException;
	 * Integer.valueOf(1).equals(getSex()) tests for the male code without that risk.
	 */
	public Integer getSex() {
		return sex;
	}

	public void setSex(Integer sex) {
		this.sex = sex;
	}

	public Integer getAge() {
		return age;
	}

	public void setAge(Integer age) {
		this.age = age;
	}

	public String getBirthday() {
		return birthday;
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

	public String getIdcardno() {
		return idcardno;
	}

	public void setIdcardno(String idcardno) {
		this.idcardno = idcardno;
	}

	/**
	 * Can be null like sex, so compare with equals, as in
	 * Integer.valueOf(2).equals(getEducation()).
	 */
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

	public Integer getSpecialtyid() {
		return specialtyid;
	}

	public void setSpecialtyid(Integer specialtyid) {
		this.specialtyid = specialtyid;
	}

	public String getSpecialtyname() {
		return specialtyname;
	}

	public void setSpecialtyname(String specialtyname) {
		this.specialtyname = specialtyname;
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

	public String getCountryname() {
		return countryname;
	}

	public void setCountryname(String countryname) {
		this.countryname = countryname;
	}

	public Integer getProvinceid() {
		return provinceid;
	}

	public void setProvinceid(Integer provinceid) {
		this.provinceid = provinceid;
	}

	public String getProvincename() {
		return provincename;
	}

	public void setProvincename(String provincename) {
		this.provincename = provincename;
	}

	public Integer getCityid() {
		return cityid;
	}

	public void setCityid(Integer cityid) {
		this.cityid = cityid;
	}

	public String getCityname() {
		return cityname;
	}

	public void setCityname(String cityname) {
		this.cityname = cityname;
	}

	public String getAreaname() {
		return areaname;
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

	/**
	 * Returns null until set, so any numeric test on it needs a null check before unboxing.
	 */
	public Integer getAuditstate() {
		return auditstate;
	}

	public void setAuditstate(Integer auditstate) {
		this.auditstate = auditstate;
	}

	/**
	 * Unlike the neighbouring codes, level is text, so test it with equals, such as
	 * "3".equals(getLevel()).
	 */
	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	/**
	 * A Double that may be null, while FindPriceBeanDataBean holds a balance as text, so comparing
	 * the two needs a parse or a conversion.
	 */
	public Double getBalance() {
		return balance;
	}

	public void setBalance(Double balance) {
		this.balance = balance;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getCreatetime() {
		return createtime;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	public String getEducationtext() {
		return educationtext;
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

	public String getPricetext() {
		return pricetext;
	}

	public void setPricetext(String pricetext) {
		this.pricetext = pricetext;
	}

	public String getSextext() {
		return sextext;
	}

	public void setSextext(String sextext) {
		this.sextext = sextext;
	}
}
