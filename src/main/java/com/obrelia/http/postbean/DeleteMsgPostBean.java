/*
 * Request body with a token and the id of the message to delete, both fixed at construction.
 */
package com.obrelia.http.postbean;

/**
 * 删除消息 deleteMsg
 */
public class DeleteMsgPostBean {
    private String token;
    private String messageid;

    public DeleteMsgPostBean(String token, String messageid) {
        this.token = token;
        this.messageid = messageid;
    }
}
