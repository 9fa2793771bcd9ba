/*
 * A broadcast receiver that, on any intent it gets, creates a WeChat API object and registers this
 * app's id with it.
 */
package com.obrelia.weixin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// The app id is left null here and is supplied to registerApp instead; the intent's
		// contents are not read.
		final IWXAPI api = WXAPIFactory.createWXAPI(context, null);

		// 将该APP_ID注册到微信
		api.registerApp(Constants.APP_ID);
	}
}
