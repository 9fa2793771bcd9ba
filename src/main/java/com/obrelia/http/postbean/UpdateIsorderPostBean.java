/*
 * Holds only the login token; the bean itself carries no on or off value.
 */
package com.obrelia.http.postbean;

/**
 * 修改是否接单 updateIsorder
 */
public class UpdateIsorderPostBean {
    private String token;

    public UpdateIsorderPostBean(String token) {
        this.token = token;
    }
}
