package com.obrelia.http.postbean;

    //FindTrainCountAppService

    /*
入参
出参
data	Map	集合
ordertotal	int	所有订单数
ordertoday	int	当日翻译的订单数
transtotal    int    所有翻译次数
traintotal    int    所有训练次数
transtotalto   int 当日翻译量
traintotalto   int 当日训练量
     */
public class FindTrainCountAppPostBean {
}
