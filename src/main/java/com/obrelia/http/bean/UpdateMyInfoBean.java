package com.obrelia.http.bean;

//用户端修改个人信息
    //updateMyInfoService

    /*
修改 信息

入参
name	string	姓名
phone	string	手机
email	string	邮箱
code	string	验证码
userimg	string	用户头像
token	string	mac地址

出参
message	boolean	是否成功
code	string	返回错误码 0 正常  1错误
     */
public class UpdateMyInfoBean extends BaseBean{
}
