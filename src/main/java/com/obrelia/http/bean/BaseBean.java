package com.obrelia.http.bean;

/**
 * 所有返回数据的基类
 * The gate answers every call with one JSON object:
 * {"success": true|false, "msg": "提示信息", "data": [ ... ]}
 * success says whether the call did what it asked; msg is the text the app shows (never null when
 * success is false); data, where a bean declares it, is always a JSON array, even for one entry.
 * Keys are the beans' field names.
 */
public class BaseBean {
    private boolean success;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
