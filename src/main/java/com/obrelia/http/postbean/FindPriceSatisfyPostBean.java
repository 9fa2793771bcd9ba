/*
 * Carries a country id and a level, both strings, and holds no login token.
 */
package com.obrelia.http.postbean;

/**
 * 按国家和等级查询保证金与信息费 findPriceSatisfy
 */
public class FindPriceSatisfyPostBean {
    private String countryid;
    private String level;

    public FindPriceSatisfyPostBean(String countryid, String level) {
        this.countryid = countryid;
        this.level = level;
    }
}
