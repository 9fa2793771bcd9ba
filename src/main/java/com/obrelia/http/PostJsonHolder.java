/*
 * Carries a request's path and payload along with the dialog and callbacks of BaseRequest.Holder,
 * as a fluent builder. The four overrides only narrow the return type so a chain such as
 * holder.setActivity(a).setMethod(m) still compiles. PostJsonRequest reads method and object
 * directly in its constructor.
 */
package com.obrelia.http;

import android.app.Activity;
import android.app.Dialog;

import com.bm.base.interfaces.ErrorCallBack;
import com.bm.base.interfaces.ShowData;
import com.bm.base.volley.BaseRequest;

/**
 * PostJsonRequest 的参数：接口路径 method（接在 HttpService.IP 后）和要以 JSON 发送的 post bean
 */
public class PostJsonHolder<T> extends BaseRequest.Holder<T> {
    /**
     * Package-private so PostJsonRequest reads it directly. It is appended to HttpService.IP with
     * no separator, so it must carry any slash the address needs.
     */
    String method;
    /**
     * Turned into JSON once, when the request is constructed, so later changes to this object are
     * not sent.
     */
    Object object;

    public PostJsonHolder<T> setMethod(String method) {
        this.method = method;
        return this;
    }

    public PostJsonHolder<T> setObject(Object object) {
        this.object = object;
        return this;
    }

    @Override
    public PostJsonHolder<T> setActivity(Activity activity) {
        super.setActivity(activity);
        return this;
    }

    @Override
    public PostJsonHolder<T> setDialog(Dialog dialog) {
        super.setDialog(dialog);
        return this;
    }

    @Override
    public PostJsonHolder<T> setShowData(ShowData<T> showData) {
        super.setShowData(showData);
        return this;
    }

    @Override
    public PostJsonHolder<T> setErrorCallBack(ErrorCallBack errorCallBack) {
        super.setErrorCallBack(errorCallBack);
        return this;
    }
}
