package com.obrelia.http.bean;

/**
 * 删除消息 deleteMsg
 */
public class DeleteMsgBean extends BaseBean{
    
}
