/*
 * Holds only a message id, with no login token.
 */
package com.obrelia.http.postbean;

/**
 * 标记消息已读 updateRead
 */
public class UpdateReadPostBean {
    private String messageid;

    public UpdateReadPostBean(String messageid) {
        this.messageid = messageid;
    }
}
