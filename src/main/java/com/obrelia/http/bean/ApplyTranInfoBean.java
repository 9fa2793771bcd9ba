package com.obrelia.http.bean;

/**
 * Fy认证  ApplyTranInfo
 */
public class ApplyTranInfoBean extends BaseBean{

}
