/*
 * Starts a WeChat payment in two steps: it asks the app's server for an order through HttpService,
 * passing the user's token and the amount, and in the reply builds a PayReq and sends it to
 * WeChat, showing a toast if either step fails.
 */
package com.obrelia.weixin;

import android.app.Activity;
import android.widget.Toast;

import com.bm.base.interfaces.ShowData;
import com.obrelia.efanyiApp;
import com.obrelia.http.HttpService;
import com.obrelia.http.bean.WeChatOrderIdBean;
import com.obrelia.http.postbean.WeChatOrderIdPostBean;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.UUID;

/**
 * 微信支付：先向服务器取微信订单号，再把支付请求交给微信
 */
public class WeiXinPay {
	private Activity activity;

	public WeiXinPay(Activity activity) {
		this.activity = activity;
	}

	public void pay(String money) {
		HttpService.WeChatOrderId(activity, new ShowData<WeChatOrderIdBean>() {
			@Override
			public void showData(WeChatOrderIdBean bean) {
				// A failed reply shows the server's message and sends nothing.
				if (!bean.isSuccess()) {
					Toast.makeText(activity, bean.getMsg(), Toast.LENGTH_SHORT).show();
					return;
				}
				PayReq req = new PayReq();
				req.appId = Constants.APP_ID;
				req.partnerId = Constants.MCH_ID;
				// Expects at least one data entry; the order id of the first one becomes the
				// prepay id.
				req.prepayId = String.valueOf(bean.getData().get(0).getNormalorderid());
				req.packageValue = "Sign=WXPay";
				// A random nonce of 32 hex characters: a UUID with its four dashes removed.
				req.nonceStr = UUID.randomUUID().toString().replace("-", "");
				// Seconds since the epoch, not milliseconds.
				req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
				// sendReq returns false when WeChat does not accept the request.
				if (!WXAPIFactory.createWXAPI(activity, Constants.APP_ID).sendReq(req)) {
					Toast.makeText(activity, "微信支付请求未能发出", Toast.LENGTH_SHORT).show();
				}
			}
		}, new WeChatOrderIdPostBean(efanyiApp.getApp().getUserToken(), money));
	}

}
