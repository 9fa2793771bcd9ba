/*
 * Builds a POST whose body is fixed when the request is constructed and whose reply text is parsed
 * into the caller's bean class. The holder must have method and object set before new
 * PostJsonRequest(holder, clazz), since the constructor reads both.
 */
package com.obrelia.http;

import com.bm.base.volley.BaseRequest;
import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;

/**
 * POST 请求：body 是 post bean 的 Gson JSON，发到 HttpService.IP + method，回复用 Gson 解析成 bean
 */
public class PostJsonRequest<T> extends BaseRequest<T> {
    /**
     * One instance is shared by every request. It keeps no per-request state, since the target
     * class is passed on each parse.
     */
    private static final Gson GSON = new Gson();
    private final byte[] body;
    private final Class<T> clazz;

    public PostJsonRequest(PostJsonHolder<T> holder, Class<T> clazz) {
        super(HttpService.IP + holder.method, holder);
        // A null object serializes to the text null, which then becomes the whole body.
        this.body = GSON.toJson(holder.object).getBytes(StandardCharsets.UTF_8);
        this.clazz = clazz;
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        return body;
    }

    @Override
    protected T parse(String json) {
        // Fields whose keys are missing keep their defaults of false, null or 0, unknown keys are
        // ignored, and an empty reply gives null.
        return GSON.fromJson(json, clazz);
    }
}
