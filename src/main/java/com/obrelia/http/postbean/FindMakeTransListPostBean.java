/*
 * Request for one page of reward orders filtered by place. All five values are strings fixed at
 * construction, and only getters are offered, so a new page or filter needs a new instance.
 */
package com.obrelia.http.postbean;

/**
 * 分页查询悬赏列表，可按地区筛选 findMaketransList (sent as form params)
 */
public class FindMakeTransListPostBean {
    private String countryid;
    private String provinceid;
    private String cityid;
    private String token;
    private String pageIndex;

    /**
     * The argument order is country, province, city, token, page; all are Strings, so swapping two
     * still compiles.
     */
    public FindMakeTransListPostBean(String countryid, String provinceid, String cityid, String token, String pageIndex) {
        this.countryid = countryid;
        this.provinceid = provinceid;
        this.cityid = cityid;
        this.token = token;
        this.pageIndex = pageIndex;
    }

    public String getPageIndex() {
        return pageIndex;
    }

    public String getCountryid() {
        return countryid;
    }

    public String getProvinceid() {
        return provinceid;
    }

    public String getCityid() {
        return cityid;
    }

    public String getToken() {
        return token;
    }
}
