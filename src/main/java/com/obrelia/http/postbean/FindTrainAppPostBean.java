package com.obrelia.http.postbean;

// 查询所有年份接口
// FindTrainAppService

/*

 入参
出参
data	List	集合
year	int	年份
money	int	金额
traindataid	int	traindata主键
 */
public class FindTrainAppPostBean {
}
