// Stand-in for the WeChat SDK (billing, no service here; it answers unpaid): registerApp records
// the app id in registeredAppId; sendReq sends nothing and answers false, so nothing is paid.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelpay.PayReq;

public class WXAPIStandIn implements IWXAPI {
    public static String registeredAppId;

    @Override
    public boolean registerApp(String appId) {
        registeredAppId = appId;
        return true;
    }

    @Override
    public boolean sendReq(PayReq req) {
        return false;
    }
}
