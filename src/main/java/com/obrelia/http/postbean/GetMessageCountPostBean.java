/*
 * Holds only the login token, set once in the constructor.
 */
package com.obrelia.http.postbean;

/**
 * 获取未读消息数量 getMessageCount
 */
public class GetMessageCountPostBean {
    private String token;

    public GetMessageCountPostBean(String token) {
        this.token = token;
    }
}
