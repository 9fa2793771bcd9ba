// Working replacement of the maker's base library com.bm.base (no registry serves it): POSTs the
// holder's params as a form to the holder's URL and parses the reply with fastjson.
package com.bm.base.volley;

import com.alibaba.fastjson.JSON;

import java.util.Map;

public class FastJsonRequest<T> extends BaseRequest<T> {
    private final Map<String, String> params;
    private final Class<T> clazz;

    public FastJsonRequest(Holder<T> holder, Class<T> clazz) {
        super(holder.url, holder);
        this.params = holder.params;
        this.clazz = clazz;
    }

    @Override
    protected Map<String, String> getParams() {
        return params;
    }

    @Override
    protected T parse(String json) {
        return JSON.parseObject(json, clazz);
    }
}
