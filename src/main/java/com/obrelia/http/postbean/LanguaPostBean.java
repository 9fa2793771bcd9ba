package com.obrelia.http.postbean;

/*
入参
type	int	类型	1语言  2专业
出参
data	Json	集合（String）
 */
public class LanguaPostBean {
}
