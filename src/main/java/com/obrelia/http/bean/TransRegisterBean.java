package com.obrelia.http.bean;

/**
 * Tran注册  TransRegister
 */
public class TransRegisterBean extends BaseBean{
    
}
