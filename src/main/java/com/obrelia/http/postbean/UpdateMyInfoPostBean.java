/*
 * Holds the token and the profile fields to change, fixed when the object is built and exposed
 * only through getters, so a caller can read each field and build the request itself.
 */
package com.obrelia.http.postbean;

/**
 * 修改个人信息 updateMyInfo (sent as form params; sex 0 and null fields are left out)
 */
public class UpdateMyInfoPostBean {
    private String token;
    private String name;
    private String birthday;
    /**
     * Being an int, sex can never be null; a caller passes 0 to leave it unset.
     */
    private int sex;
    private String headurl;

    public UpdateMyInfoPostBean(String token, String name, String birthday, int sex, String headurl) {
        this.token = token;
        this.name = name;
        this.birthday = birthday;
        this.sex = sex;
        this.headurl = headurl;
    }

    public String getToken() {
        return token;
    }

    public int getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getName() {
        return name;
    }

    public String getHeadurl() {
        return headurl;
    }
}
