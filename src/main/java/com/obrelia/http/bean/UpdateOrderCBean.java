package com.obrelia.http.bean;

//移除相关人员接口
    //UpdateOrderCService
/*
入参
maketransid	Int	订单id	
token	string	token	
出参

code	int	返回类型 1 成功  2 系统错误
 */
public class UpdateOrderCBean extends BaseBean {
}
