/*
 * Reply to the token lookup, with package-visible LoginUserInfoDateBean entries exposed through
 * getData.
 */
package com.obrelia.http.bean;

import java.util.List;

/**
 * 根据用户令牌获取用户信息
 */
public class LoginUserInfoBean extends BaseBean {
    List<LoginUserInfoDateBean> data;

    public List<LoginUserInfoDateBean> getData() {
        return data;
    }

    public void setData(List<LoginUserInfoDateBean> data) {
        this.data = data;
    }
}
