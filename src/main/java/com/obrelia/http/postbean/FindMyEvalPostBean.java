/*
 * Carries only the login token, set once in the constructor and never changed.
 */
package com.obrelia.http.postbean;

/**
 * 查看自己的评论 findMyEval
 */
public class FindMyEvalPostBean {
    private String token;

    public FindMyEvalPostBean(String token) {
        this.token = token;
    }
}
