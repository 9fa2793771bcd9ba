/*
 * Request body for posting a comment. The constructor fills all five fields at once, and the
 * setters can overwrite any of them afterwards. No value is validated, so each one is kept exactly
 * as given.
 */
package com.obrelia.http.postbean;

//发表评论接口
    //InsertCommentAppService

/*
入参
orderid	int	订单id
content	string	评论内容
starlevel	int	评分
usertype	string	用户类型 1用户端 2翻译端
token	string	mac地址
 */
public class InsertCommentAppPostBean {

    /**
     * orderid is a String, so the caller must turn a numeric order id into text before building
     * the bean.
     */
    private String orderid;
    private String content;
    /**
     * starlevel is a primitive int, so unlike the String fields it cannot be null; any int,
     * including 0 or negatives, is stored.
     */
    private int starlevel;
    private String usertype;
    private String token;

    public InsertCommentAppPostBean(String orderid, String content, int starlevel, String usertype, String token) {
        this.orderid = orderid;
        this.content = content;
        this.starlevel = starlevel;
        this.usertype = usertype;
        this.token = token;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getStarlevel() {
        return starlevel;
    }

    public void setStarlevel(int starlevel) {
        this.starlevel = starlevel;
    }

    public String getUsertype() {
        return usertype;
    }

    public void setUsertype(String uusertype) {
        this.usertype = uusertype;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
