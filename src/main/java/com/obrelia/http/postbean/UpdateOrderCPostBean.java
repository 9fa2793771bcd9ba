/*
 * Same two-string shape as InsertFanYiOrderPostBean: maketransid first, then token. Both are set
 * by the constructor and can be changed through the setters, with no validation.
 */
package com.obrelia.http.postbean;

public class UpdateOrderCPostBean {
    private String maketransid;
    private String token;

    public UpdateOrderCPostBean(String maketransid, String token) {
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
