/*
 * Reply to FindUserEval wrapping a FindUserEvalDataBean list with the status fields from BaseBean.
 */
package com.obrelia.http.bean;

import java.util.List;

/**
 * Fy查询评论 FindUserEval
 */
public class FindUserEvalBean extends BaseBean{
    
    private List<FindUserEvalDataBean> data;

    public List<FindUserEvalDataBean> getData() {
        return data;
    }

    public void setData(List<FindUserEvalDataBean> data) {
        this.data = data;
    }
}
