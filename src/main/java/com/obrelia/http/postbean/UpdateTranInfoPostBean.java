/*
 * Request body for translator profile data, covering the same 23 values as ApplyTranInfoPostBean.
 * The constructor sets them together, the getters and setters expose them, and every value is
 * stored as given with no checks. The fields have package access, so any class in
 * com.obrelia.http.postbean can read or assign them directly and bypass the setters. The idcardno
 * field is reachable through two accessor pairs, getIdcardno/setIdcardno and
 * getidcardno/setidcardno, and both read and write that one field.
 */
package com.obrelia.http.postbean;

//翻译端修改个人信息
//updateTranepageInfoService
public class UpdateTranInfoPostBean {

    /*
入参
name	string	姓名
sex	int	性别 1男 0女
education	int	学历  0本科   1研究生 2博士
school	string	毕业院校
specialtyid	int	专业代码
languageid	int	语言id 1英语2俄罗斯3西班牙4犹太5法语6阿拉伯
countryid    Int 国家
provinceid    Int 省份
cityid    Int 城市
idcardno	string	护照id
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
origin  用户来源
phone   电话
birthdayau 生日

出参
message	boolean	是否成功
code	string	返回错误码 0 正常  1错误
     */
    String name;
    /**
     * The boxed Integer fields can be null; auto-unboxing a null one into an int throws
     * NullPointerException.
     */
    Integer sex;
    Integer education;
    String school;
    Integer specialtyid;
    /**
     * Here idcardno comes after specialtyid, matching this constructor's parameter order.
     */
    String idcardno;
    Integer languageid;
    Integer countryid;
    Integer provinceid;
    Integer cityid;
    String passporturl;
    String passporturlmin;
    String visaurl;
    String visaurlmin;
    String studentupurl;
    String studentupurlmin;
    String studentdownurl;
    String studentdownurlmin;
      String remark;
    String token;
    String origin;
    String phone;
    String birthdayau;

    /**
     * The arguments are positional and must follow this order, where specialtyid (Integer) is
     * fifth and idcardno (String) is sixth. Passing them in ApplyTranInfoPostBean's order
     * therefore fails to compile at the fifth argument. Swapping two Strings, such as visaurl and
     * visaurlmin, compiles and goes unnoticed.
     */
    public UpdateTranInfoPostBean(String name, Integer sex, Integer education, String school, Integer specialtyid, String idcardno, Integer languageid, Integer countryid, Integer provinceid, Integer cityid, String passporturl, String passporturlmin, String visaurl, String visaurlmin, String studentupurl, String studentupurlmin, String studentdownurl, String studentdownurlmin, String remark, String token, String origin, String phone, String birthdayau) {
        this.name = name;
        this.sex = sex;
        this.education = education;
        this.school = school;
        this.specialtyid = specialtyid;
        this.idcardno = idcardno;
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

    /**
     * Returns the same field as getidcardno, so either getter reflects whichever setter ran last.
     */
    public String getIdcardno() {
        return idcardno;
    }

    public void setIdcardno(String idcardno) {
        this.idcardno = idcardno;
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
     * birthdayau is stored as free text; no date format is parsed or checked.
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

    public Integer getSpecialtyid() {
        return specialtyid;
    }

    public void setSpecialtyid(Integer specialtyid) {
        this.specialtyid = specialtyid;
    }

    /**
     * Lower-case variant of getIdcardno that returns the same field; e.g. after setIdcardno("A1"),
     * this returns "A1".
     */
    public String getidcardno() {
        return idcardno;
    }

    /**
     * Writes the same field as setIdcardno, so whichever of the two is called last decides the
     * stored value.
     */
    public void setidcardno(String idcard) {
        this.idcardno = idcard;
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
     * Changes only passporturl and leaves passporturlmin untouched; set both when the document
     * image changes.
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

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getToken() {
        return token;
    }

    /**
     * Replacing token leaves every profile field as it was.
     */
    public void setToken(String token) {
        this.token = token;
    }
}
