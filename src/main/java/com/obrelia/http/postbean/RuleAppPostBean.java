/*
 * Carries a type and a country id as strings, with no login token.
 */
package com.obrelia.http.postbean;

/**
 * 计算器：查询收费规则 findRuleApp
 */
public class RuleAppPostBean {
    private String type;
    private String countryid;

    public RuleAppPostBean(String type, String countryid) {
        this.type = type;
        this.countryid = countryid;
    }
}
