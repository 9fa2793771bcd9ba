/*
 * Request body holding one country id as text, set in the constructor.
 */
package com.obrelia.http.postbean;

/**
 * 翻译员报价时间(单位) findHour
 */
public class FindHourPostBean {
    private String countryid;

    public FindHourPostBean(String countryid) {
        this.countryid = countryid;
    }
}
