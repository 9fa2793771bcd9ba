/*
 * Mutable record for one order and its user, with plain getters and setters and no checks; money,
 * level, tip and unit are all kept as text, so any parsing is left to callers. The string istimely
 * and the boolean isTimely are separate fields that no method keeps in step, and isRobed and
 * isTimely each have two setters that write the same field.
 */
package com.obrelia.data;

public class MainData {
    private String istimely;//是否限时单
    private String tip;//小费
    
    public void setIstimely(String istimely) {
        this.istimely = istimely;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    /**
     * Does the same as setIsRobed; both assign isRobed, so either name can be used.
     */
    public void setRobed(boolean robed) {
        isRobed = robed;
    }

    /**
     * Does the same as setIsTimely: it sets the boolean flag and leaves the string istimely as it
     * was.
     */
    public void setTimely(boolean timely) {
        isTimely = timely;
    }

    /**
     * Raw int code with no mapping here; it reads 0 until setSex runs.
     */
    private int sex;

    public int getSex() {
        return sex;
    }
    public void setSex(int sex) {
        this.sex = sex;
    }
    
    public String getIstimely() {
        return istimely;
    }
    
    public String getTip() {
        return tip;
    }

    /**
     * Defaults to false and is independent of istimely, e.g. calling setIstimely with any text
     * still leaves isTimely() false.
     */
    private boolean isTimely;//是否限时
    public boolean isTimely() {
        return isTimely;
    }

    public void setIsTimely(boolean isTimely) {
        this.isTimely = isTimely;
    }

    private String unit;//单位

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
    
    private String address;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
    
    private String specialtyname;
    private String level;
    /**
     * Stored as text, so a value such as a decimal amount passes through unrounded and unchecked.
     */
    private String money;
    private boolean isRobed;

    public String getSpecialtyname() {
        return specialtyname;
    }

    public void setSpecialtyname(String specialtyname) {
        this.specialtyname = specialtyname;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public boolean isRobed() {
        return isRobed;
    }

    public void setIsRobed(boolean isRobed) {
        this.isRobed = isRobed;
    }

    
    private String date;//日期
    private String name;//姓名
    private String maketransid;//订单Id  
    private String remark;//备注
    
    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMaketransid() {
        return maketransid;
    }

    public void setMaketransid(String maketransid) {
        this.maketransid = maketransid;
    }

    public String getRemark() {
        return remark;
    }
    
    public void setRemark(String remark) {
        this.remark = remark;
    }
    
    private String headurl;
    public String getHeadurl() {
        return headurl;
    }

    public void setHeadurl(String headurl) {
        this.headurl = headurl;
    }
    
    /**
     * These location, language and user id strings pass through unchanged and stay null until
     * their setters run.
     */
    private String countryn;
    private String provincen;
    private String cityn;
    private String languageid;
    private String userid;
    public String getCountryn() {
        return countryn;
    }

    public void setCountryn(String countryn) {
        this.countryn = countryn;
    }

    public String getProvincen() {
        return provincen;
    }

    public void setProvincen(String provincen) {
        this.provincen = provincen;
    }

    public String getCityn() {
        return cityn;
    }

    public void setCityn(String cityn) {
        this.cityn = cityn;
    }

    public String getLanguageid() {
        return languageid;
    }

    public void setLanguageid(String languageid) {
        this.languageid = languageid;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
    
}
