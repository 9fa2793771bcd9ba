/*
 * Reply to ruleApp carrying RuleAppDateBean entries in its data list.
 */
package com.obrelia.http.bean;

import java.util.List;

/**
 * ruleApp
 */
public class RuleAppBean extends BaseBean{
	private List<RuleAppDateBean> data;

	public List<RuleAppDateBean> getData() {
		return data;
	}

	public void setData(List<RuleAppDateBean> data) {
		this.data = data;
	}
	
 
}
