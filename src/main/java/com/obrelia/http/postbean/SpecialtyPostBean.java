package com.obrelia.http.postbean;

//根据语言类型查询对应专业接口
    //SpecialtyService

    /*
入参
languageid	int	语言id
出参
data	Jsonobject	专业集合
 专业域
name	String	专业名字
id	int	ID
type	int	语言

     */
public class SpecialtyPostBean {
}
