/*
 * Carries a page number, a start and an end time as strings, and the token, all fixed when the
 * object is built.
 */
package com.obrelia.http.postbean;

/**
 * 查看订单的费用明细 findOrderFy
 */
public class FindOrderFyPostBean {
    private int pageIndex;
    private String starttime;
    private String endtime;
    private String token;

    /**
     * The times are stored as given; nothing here checks their format or their order.
     */
    public FindOrderFyPostBean(int pageIndex, String starttime, String endtime, String token) {
        this.pageIndex = pageIndex;
        this.starttime = starttime;
        this.endtime = endtime;
        this.token = token;
    }
}
