package com.obrelia.http.bean;

/**
 * Tran获取验证码  CodeForTrans
 */
public class CodeForTransBean extends BaseBean{

}
