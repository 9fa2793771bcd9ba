/*
 * Reply to findUserMess; its data is a list of FindUserMessDataBean entries, read through getData.
 */
package com.obrelia.http.bean;

import java.util.List;

/**
 * Tran获取个人资料 findUserMess
 */
public class FindUserMessBean extends BaseBean{
    
    private List<FindUserMessDataBean> data;

    public List<FindUserMessDataBean> getData() {
        return data;
    }

    public void setData(List<FindUserMessDataBean> data) {
        this.data = data;
    }

    
}
