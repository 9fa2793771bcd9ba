/*
 * Carries a type, a country id and a start and an end time, all as strings and with no login
 * token.
 */
package com.obrelia.http.postbean;

/**
 * 计算器：按时间段计算费用 findOrderListApp
 */
public class OrderListAppPostBean {
    private String type;
    private String countryid;
    private String starttime;
    private String endtime;

    /**
     * The arguments come in the same order as the fields: type, country, start, end.
     */
    public OrderListAppPostBean(String type, String countryid, String starttime, String endtime) {
        this.type = type;
        this.countryid = countryid;
        this.starttime = starttime;
        this.endtime = endtime;
    }
}
