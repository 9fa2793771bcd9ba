package com.obrelia.http.bean;

//忘记密码模块的重置密码接口
    //resetPasswordService
    /*
入参
code	string	验证码
pass	string	密码
rpass	string	确认密码
usertype	string	用户类型
phone	string	电话号码
token	string	MAC地址

出参
engine	int	是否成功
code	string	返回类型 1 操作成功 2 系统错误
     */
public class resetPasswordBean extends BaseBean{
}
