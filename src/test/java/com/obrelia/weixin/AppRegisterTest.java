/*
 * Sends the WeChat refresh broadcast to the application and checks that its receiver registers
 * Constants.APP_ID with WXAPIStandIn.
 */
package com.obrelia.weixin;

import android.content.Intent;

import com.obrelia.AppTest;
import com.obrelia.efanyiApp;
import com.tencent.mm.sdk.openapi.WXAPIStandIn;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;

public class AppRegisterTest extends AppTest {

    @Test
    public void refreshBroadcastRegistersTheAppWithWeChat() {
        // Cleared first, so a value left by an earlier test cannot satisfy the assertion.
        WXAPIStandIn.registeredAppId = null;
        efanyiApp.getApp().sendBroadcast(new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        // The broadcast is delivered on the main looper, which must run before the check.
        ShadowLooper.idleMainLooper();
        assertEquals(Constants.APP_ID, WXAPIStandIn.registeredAppId);
    }
}
