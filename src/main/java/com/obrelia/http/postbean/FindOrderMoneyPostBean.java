/*
 * Carries a time range as two strings plus the token; nothing here checks their format or that the
 * start comes before the end.
 */
package com.obrelia.http.postbean;

/**
 * 查询时间段内的订单费用合计 findOrderMoney
 */
public class FindOrderMoneyPostBean {
    private String starttime;
    private String endtime;
    private String token;

    public FindOrderMoneyPostBean(String starttime, String endtime, String token) {
        this.starttime = starttime;
        this.endtime = endtime;
        this.token = token;
    }
}
