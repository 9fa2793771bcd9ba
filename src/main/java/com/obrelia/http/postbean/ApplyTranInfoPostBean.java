/*
 * Request body for a translator profile application, holding 23 values that the constructor fills
 * in one call. Every field also has a getter and setter pair, so single values can be replaced
 * after construction. Nothing is checked or converted, so each argument is stored exactly as
 * given, including null. The id and code fields are Integer rather than int, which lets them stay
 * null. Unboxing a null one into an int, however, throws NullPointerException.
 */
package com.obrelia.http.postbean;

public class ApplyTranInfoPostBean {
    //ApplyTranepageInfoService
    /*
入参
name	string	姓名
sex	Int	性别 1男 0女
education	Int	学历  0本科   1研究生 2博士
school	string	毕业院校
specialtyid	int	专业
idcardno	string	身份证号
languageid	int	语言 1英语2俄罗斯3西班牙4犹太5法语6阿拉伯
countryid    Int 国家
provinceid    Int 省份
cityid    Int 城市
passporturl	string	护照url
passporturlmin	string	护照压缩url
visaurl	string	签证url
visaurlmin	string	签证压缩url
studentupurl	string	学生证url
studentupurlmin	string	学生证压缩url
studentdownurl	string	在读证明url
studentdownurlmin	string	在读证明压缩url
remark	string（可选）	备注
token	string	mac地址
origin	string	用户来源
phone	string	电话
birthdayau	string	生日
出参
engine	÷	系统方法返回简码
code	string	返回码 1正常2异常
     */
    private String name;
    /**
     * Any Integer is accepted, with no range enforced here. For example, 5 is stored as 5 and null
     * is stored as null.
     */
    private Integer sex;
    private Integer education;
    private String school;
    private String idcardno;
    private Integer specialtyid;
    private Integer languageid;
    /**
     * countryid, provinceid and cityid are independent; nothing here checks that the city lies in
     * the given province or the province in the given country.
     */
    private Integer countryid;
    private Integer provinceid;
    private Integer cityid;
    /**
     * Each URL field has a matching min field. The two are set separately, and nothing requires
     * both halves of a pair to be filled.
     */
    private String passporturl;
    private String passporturlmin;
    private String visaurl;
    private String visaurlmin;
    private String studentupurl;
    private String studentupurlmin;
    private String studentdownurl;
    private String studentdownurlmin;
    private String remark;
    /**
     * token is stored alongside the profile values in the same object, with no check on its form.
     */
    private String token;
    private String origin;
    private String phone;
    private String birthdayau;

    /**
     * The arguments are positional, and 15 of the 23 share the String type. Order therefore
     * matters: name, sex, education, school, then idcardno before specialtyid. Mixing up two
     * Strings, such as passporturl and visaurl, compiles without any warning.
     * UpdateTranInfoPostBean's constructor puts specialtyid before idcardno, so copying its
     * argument order here fails to compile at the fifth argument (Integer against String).
     */
    public ApplyTranInfoPostBean(String name, Integer sex, Integer education, String school, String idcardno, Integer specialtyid, Integer languageid, Integer countryid, Integer provinceid, Integer cityid, String passporturl, String passporturlmin, String visaurl, String visaurlmin, String studentupurl, String studentupurlmin, String studentdownurl, String studentdownurlmin, String remark, String token, String origin, String phone, String birthdayau) {
        this.name = name;
        this.sex = sex;
        this.education = education;
        this.school = school;
        this.idcardno = idcardno;
        this.specialtyid = specialtyid;
        this.languageid = languageid;
        this.countryid = countryid;
        this.provinceid = provinceid;
        this.cityid = cityid;
        this.passporturl = passporturl;
        this.passporturlmin = passporturlmin;
        this.visaurl = visaurl;
        this.visaurlmin = visaurlmin;
        this.studentupurl = studentupurl;
        this.studentupurlmin = studentupurlmin;
        this.studentdownurl = studentdownurl;
        this.studentdownurlmin = studentdownurlmin;
        this.remark = remark;
        this.token = token;
        this.origin = origin;
        this.phone = phone;
        this.birthdayau = birthdayau;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getBirthdayau() {
        return birthdayau;
    }

    /**
     * birthdayau is a free-form String; no date format is parsed or validated.
     */
    public void setBirthdayau(String birthdayau) {
        this.birthdayau = birthdayau;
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

    /**
     * Overwrites only sex; e.g. setSex(5) stores 5 unchanged.
     */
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

    public String getIdcardno() {
        return idcardno;
    }

    /**
     * idcardno is kept as a String, so leading zeros and letters are preserved exactly as passed.
     */
    public void setIdcardno(String idcardno) {
        this.idcardno = idcardno;
    }

    public Integer getSpecialtyid() {
        return specialtyid;
    }

    /**
     * Passing null clears specialtyid, and getSpecialtyid then returns null.
     */
    public void setSpecialtyid(Integer specialtyid) {
        this.specialtyid = specialtyid;
    }

    public Integer getLanguageid() {
        return languageid;
    }

    public void setLanguageid(Integer languageid) {
        this.languageid = languageid;
    }

    public Integer getCountryid() {
        return countryid;
    }

    public void setCountryid(Integer countryid) {
        this.countryid = countryid;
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

    public String getPassporturl() {
        return passporturl;
    }

    /**
     * Changes only passporturl and leaves passporturlmin as it was, so the two can end up
     * describing different uploads unless both are set.
     */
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

    public String getRemark() {
        return remark;
    }

    /**
     * remark may be null or empty; no default is substituted.
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getToken() {
        return token;
    }

    /**
     * Replacing token does not touch any of the profile fields.
     */
    public void setToken(String token) {
        this.token = token;
    }
}
