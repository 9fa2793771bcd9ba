// Stand-in for the WeChat SDK (billing, no service here; it answers unpaid): makes the WeChat handle.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId) {
        return new WXAPIStandIn();
    }
}
