/*
 * Holds one user id as an int, with no login token.
 */
package com.obrelia.http.postbean;

/**
 * 根据用户id获取姓名和头像 getUserById
 */
public class GetUserByIdPostBean {
    private int userid;

    public GetUserByIdPostBean(int userid) {
        this.userid = userid;
    }
}
