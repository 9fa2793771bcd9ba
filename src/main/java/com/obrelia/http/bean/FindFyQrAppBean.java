package com.obrelia.http.bean;

/**
 * 查询可抢订单数量 findfyQrApp
 */
public class FindFyQrAppBean extends BaseBean{
    
}
