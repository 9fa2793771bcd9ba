package com.obrelia.http.postbean;

//申请退出接口
    //ApplyExitService

    /*

入参
exitpaytype	string	提现方式  1 支付宝  2微信 3 银行卡

exitpayaccount	string	提现账号
token	String	mac地址 //验证用户身份
出参
code	int	返回类型 1 提交成功 0系统错误
      */
public class ApplyExitPostBean {

    private String token;
    /**
     * Holds the payout type 1, 2 or 3 as text, not as an int.
     */
    private String exitpaytype;
    private String exitpayaccount;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getExitpaytype() {
        return exitpaytype;
    }

    public void setExitpaytype(String exitpaytype) {
        this.exitpaytype = exitpaytype;
    }

    public String getExitpayaccount() {
        return exitpayaccount;
    }

    public void setExitpayaccount(String exitpayaccount) {
        this.exitpayaccount = exitpayaccount;
    }

    /**
     * Arguments go token, type, account, but the header lists type, account, token. All three are
     * Strings, so swapping them still compiles.
     */
    public ApplyExitPostBean(String token, String exitpaytype, String exitpayaccount) {
        this.token = token;
        this.exitpaytype = exitpaytype;
        this.exitpayaccount = exitpayaccount;
    }
}
