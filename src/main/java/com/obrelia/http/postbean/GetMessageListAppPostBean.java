/*
 * Carries the token, a page index and a page size; the constructor takes its arguments in the same
 * order as the fields.
 */
package com.obrelia.http.postbean;

/**
 * 分页获取消息列表 getMessageListApp
 */
public class GetMessageListAppPostBean {
    private String token;
    private int pageIndex;
    private int pageSize;

    public GetMessageListAppPostBean(String token, int pageIndex, int pageSize) {
        this.token = token;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }
}
