package com.obrelia.http.bean;

//发稿人可以删除订单接口
    //deleteOrderAppService

    /*
入参
maketransid	int	订单id
token	string	mac地址
出参
code	string	返回类型 0操作成功 1 非发稿人 2系统错误
     */
public class deleteOrderAppBean extends BaseBean {
}
