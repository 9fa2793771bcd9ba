package com.obrelia.http.bean;

//修改已读接口
    //UpdateReadService
    /*

入参
token	string	mac地址
出参
code	int	返回类型 1 操作成功 2 系统错误

     */
public class UpdateReadBean extends BaseBean {
}
