/*
 * Holds only the login token, set once in the constructor.
 */
package com.obrelia.http.postbean;

/**
 * 培训测试通过 updateIsTrain
 */
public class UpdateIsTrainPostBean {
    private String token;

    public UpdateIsTrainPostBean(String token) {
        this.token = token;
    }
}
