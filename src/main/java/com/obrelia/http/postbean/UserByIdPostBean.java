package com.obrelia.http.postbean;

/**
 * 获取用户信息 userbyid (no caller)
 */
public class UserByIdPostBean {
}
