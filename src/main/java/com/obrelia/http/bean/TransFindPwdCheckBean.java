package com.obrelia.http.bean;

/**
 * Tran找回密码  TransFindPwdCheck
 */
public class TransFindPwdCheckBean extends BaseBean{

}
