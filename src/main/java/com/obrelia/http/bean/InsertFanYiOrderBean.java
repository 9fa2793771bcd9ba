package com.obrelia.http.bean;

/**
 * insertFanYiOrder
 */
public class InsertFanYiOrderBean extends BaseBean {
	
}
