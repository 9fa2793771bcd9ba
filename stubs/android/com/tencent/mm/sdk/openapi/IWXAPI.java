// Stand-in for the WeChat SDK (billing, no service here; it answers unpaid): the app's handle on WeChat.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelpay.PayReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean sendReq(PayReq req);
}
