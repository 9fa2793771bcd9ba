package com.obrelia.http.bean;

/**
 * Tran忘记密码下一个页面 TransUpdatePwdForFindPwd
 */
public class TransUpdatePwdForFindPwdBean extends BaseBean{
    
}
