// Working replacement of the maker's base library com.bm.base (no registry serves it): a POST without
// retries or cache; on the main thread it dismisses the holder's dialog, then hands the parsed reply to
// ShowData, or on failure calls the ErrorCallBack (HTTP status, or -1) when one was given.
package com.bm.base.volley;

import android.app.Activity;
import android.app.Dialog;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bm.base.interfaces.ErrorCallBack;
import com.bm.base.interfaces.ShowData;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseRequest<T> extends Request<T> {
    private final Holder<T> holder;

    public BaseRequest(String url, Holder<T> holder) {
        super(Method.POST, url, null);
        this.holder = holder;
        setShouldCache(false);
        setRetryPolicy(new DefaultRetryPolicy(10000, 0, 1f));
    }

    /** 把回复的 JSON 解析成 bean */
    protected abstract T parse(String json);

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            T t = parse(new String(response.data, "UTF-8"));
            if (t == null) throw new IllegalStateException("empty reply");
            return Response.success(t, null);
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(T t) {
        if (holder.dialog != null) holder.dialog.dismiss();
        if (holder.showData != null) holder.showData.showData(t);
    }

    @Override
    public void deliverError(VolleyError error) {
        if (holder.dialog != null) holder.dialog.dismiss();
        if (holder.errorCallBack != null)
            holder.errorCallBack.onError(error.networkResponse != null ? error.networkResponse.statusCode : -1);
    }

    public static class Holder<T> {
        Activity activity;
        Dialog dialog;
        ShowData<T> showData;
        ErrorCallBack errorCallBack;
        String url;
        final Map<String, String> params = new HashMap<String, String>();

        public Holder<T> setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Holder<T> setDialog(Dialog dialog) {
            this.dialog = dialog;
            return this;
        }

        public Holder<T> setShowData(ShowData<T> showData) {
            this.showData = showData;
            return this;
        }

        public Holder<T> setErrorCallBack(ErrorCallBack errorCallBack) {
            this.errorCallBack = errorCallBack;
            return this;
        }

        public Holder<T> setUrl(String url) {
            this.url = url;
            return this;
        }

        public Holder<T> setParam(String name, String value) {
            params.put(name, value);
            return this;
        }
    }
}
