/*
 * Request body for feedback: a token and the content, fixed at construction, with no accessors.
 */
package com.obrelia.http.postbean;

/**
 * 意见反馈 addComment
 */
public class AddCommentPostBean {
    private String token;
    private String content;

    public AddCommentPostBean(String token, String content) {
        this.token = token;
        this.content = content;
    }
}
