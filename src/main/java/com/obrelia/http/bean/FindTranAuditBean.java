/*
 * Reply to FindTranAudit holding FindTranAuditDataBean items in data, which stays null until
 * setData runs.
 */
package com.obrelia.http.bean;

import java.util.List;

/**
 * Tran反馈信息  FindTranAudit
 */
public class FindTranAuditBean extends BaseBean{
    
    private List<FindTranAuditDataBean> data;

    public List<FindTranAuditDataBean> getData() {
        return data;
    }

    public void setData(List<FindTranAuditDataBean> data) {
        this.data = data;
    }

}
