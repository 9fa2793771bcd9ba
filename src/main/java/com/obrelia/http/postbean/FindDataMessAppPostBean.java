package com.obrelia.http.postbean;

// 查询信息接口
// FindDataMessAppService

/*
入参
traindataid	int	年份主键

出参
data	List	集合
month	int	月份
money	int	每月金额
 */
public class FindDataMessAppPostBean {
    private int  traindataid;

    public int getTraindataid() {
        return traindataid;
    }

    public void setTraindataid(int traindataid) {
        this.traindataid = traindataid;
    }

    /**
     * traindataid is the year key that FindTrainAppService returns with each year's entry.
     */
    public FindDataMessAppPostBean(int traindataid) {
        this.traindataid = traindataid;
    }
}
