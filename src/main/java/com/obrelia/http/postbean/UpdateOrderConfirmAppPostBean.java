package com.obrelia.http.postbean;

//用户确认翻译稿子
    //UpdateOrderConfirmService

    /*
入参
orderid	int	订单id
confir	int	1 正常确认  2 不可以确认
token	string	mac地址
出参
message	boolean	是否成功
code	string	返回错误码 0 正常  1错误
     */
public class UpdateOrderConfirmAppPostBean {
    private String orderid;
    /**
     * 1 confirms the translation and 2 refuses it. As an int it holds 0 until set, which is
     * neither value.
     */
    private int confir;
    private String token;

    /**
     * orderid and token are both Strings, so the compiler checks only confir's position.
     */
    public UpdateOrderConfirmAppPostBean(String orderid, int confir, String token) {
        this.orderid = orderid;
        this.confir = confir;
        this.token = token;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public int getConfir() {
        return confir;
    }

    public void setConfir(int confir) {
        this.confir = confir;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
