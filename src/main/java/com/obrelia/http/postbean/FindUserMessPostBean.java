/*
 * Pairs a user id with a login token, both fixed when the object is built.
 */
package com.obrelia.http.postbean;

/**
 * 查看他人的信息 findUserMessOther
 */
public class FindUserMessPostBean {
    private String userid;
    private String token;

    public FindUserMessPostBean(String userid, String token) {
        this.userid = userid;
        this.token = token;
    }
}
