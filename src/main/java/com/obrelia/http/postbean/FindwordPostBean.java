package com.obrelia.http.postbean;

/**
 * 查询文字信息 findword; id 指定哪一段文字
 */
public class FindwordPostBean {
    private String id;

    public FindwordPostBean(String id) {
        this.id = id;
    }
}
