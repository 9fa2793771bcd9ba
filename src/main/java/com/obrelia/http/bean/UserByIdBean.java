package com.obrelia.http.bean;

//通知详情   ！！根据ip查详情接口通用
    //UserByIdService

    /*
入参
userid	int	userid当前登录人主键
useridtype	int	1用户端 2翻译端
token	string	mac地址
出参
userimg	string	用户头像
money	float	用户余额
订单信息	class	个人信息
phone	string	电话
email	string	邮箱
type	int	当前订单数类型0审核不通过1预览通过2等待预览3等待付款4付款通过待接单5 翻译中（进行中）6中译中，待审核7翻译审核不通过，等待修改8等待买方确认9已付款（等待卖方提现）10等待买方双包确认11双包确认失败12我接受13翻译我已经接单14意向者有我15我没有接单16订单失效17意向者审核不通过18意向者没有我
0	审核不通过	建议1	预览通过	2	等待预览	3	等待付款	4	付款通过待接单
5	我接单
	翻译中（进行中）	6	中译中，待审核	7	翻译审核不通过，等待修改	8	等待买方确认	9	已付款（等待卖方提现）	10	等待买方双包确认
11	双包确认失败	12	我接受		13	翻译我已接单	14	意向者有我	15	我没有接单	16	订单失效
17	意向者审核不通过	18	意向者没有我	19	付款失败等待重新付款		20	确认付款	21	确认结算

     */
public class UserByIdBean extends BaseBean{
}
