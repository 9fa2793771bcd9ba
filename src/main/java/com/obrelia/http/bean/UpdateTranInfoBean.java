package com.obrelia.http.bean;

//翻译端修改个人信息
    //updateTranepageInfoService

    /*
出参
message	boolean	是否成功
code	string	返回错误码 0 正常  1错误
     */
public class UpdateTranInfoBean extends BaseBean {
}
