/*
 * Carries the token with latitude and longitude kept as strings, so the caller decides how they
 * are written as text.
 */
package com.obrelia.http.postbean;

/**
 * 存储位置信息 lbsStorage
 */
public class LbsStoragePostBean {
    private String token;
    private String latitude;
    private String longitude;

    public LbsStoragePostBean(String token, String latitude, String longitude) {
        this.token = token;
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
