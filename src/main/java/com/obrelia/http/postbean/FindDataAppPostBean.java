/*
 * Request body carrying only the page number for a paged list.
 */
package com.obrelia.http.postbean;

/**
 * 培训资料列表 findDataApp
 */
public class FindDataAppPostBean {
    private int pageIndex;

    public FindDataAppPostBean(int pageIndex) {
        this.pageIndex = pageIndex;
    }
}
