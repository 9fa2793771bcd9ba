package com.obrelia.http.bean;

//翻译端操作订单接口
    //UpdateIsorderAppService

    /*
修改 信息

Traintoorder

入参
type	string	收款方式  1.支付宝2 微信 3 银行卡
token	string	mac地址
orderid	Int	订单编号
price	float	价格
name	string	名字
account	string	收款帐号

出参
message	boolean	是否成功
code	string	返回错误码 0 正常  1错误
     */
public class UpdateIsorderBean extends BaseBean{
}
