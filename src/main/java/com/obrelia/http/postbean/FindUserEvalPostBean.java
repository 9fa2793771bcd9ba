package com.obrelia.http.postbean;

/**
 * 查询评论 findUserEval; userid "" means the token's own user
 */
public class FindUserEvalPostBean {
    private int pageIndex;
    private String userid;
    private String token;

    public FindUserEvalPostBean(int pageIndex, String userid, String token) {
        this.pageIndex = pageIndex;
        this.userid = userid;
        this.token = token;
    }
}
