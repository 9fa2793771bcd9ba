/*
 * Request body with two strings, maketransid and token, set by the constructor in that order and
 * replaceable through the setters. No checks are made, so nulls and empty strings are kept
 * unchanged.
 */
package com.obrelia.http.postbean;

//向下树模块接口
    //InsertFanYiOrderService

    /*
入参
maketransid	int	悬赏翻译id
token	string	mac地址
     */
public class InsertFanYiOrderPostBean {
    private String maketransid;
    private String token;

    public InsertFanYiOrderPostBean(String maketransid, String token) {
        this.maketransid = maketransid;
        this.token = token;
    }

    public String getMaketransid() {
        return maketransid;
    }

    public void setMaketransid(String maketransid) {
        this.maketransid = maketransid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
