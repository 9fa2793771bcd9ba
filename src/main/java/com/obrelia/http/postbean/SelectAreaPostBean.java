package com.obrelia.http.postbean;

/**
 * 地区选择 selectarea; parentid "0" gives the countries
 */
public class SelectAreaPostBean {
    private String parentid;

    public SelectAreaPostBean(String parentid) {
        this.parentid = parentid;
    }
}
