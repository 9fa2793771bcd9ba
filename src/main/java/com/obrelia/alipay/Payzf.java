/*
 * Builds an order string from five values, hands it to the Alipay PayTask on a new thread, and
 * then shows a success or failure toast on the UI thread. Each pay() call starts its own thread.
 */
package com.obrelia.alipay;

import android.app.Activity;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;

/**
 * 支付宝支付：拼出订单信息交给支付宝，并提示支付结果
 */
public class Payzf {
	private Activity activity;

	public Payzf(Activity activity) {
		this.activity = activity;
	}

	/**
	 * @param subject   商品名称
	 * @param body      商品描述
	 * @param orderId   服务器生成的订单号
	 * @param money     金额（元）
	 * @param notifyUrl 服务器接收支付结果的地址
	 */
	public void pay(String subject, String body, String orderId, String money, String notifyUrl) {
		// Five key="value" pairs joined with & and inserted as given, as in
		// out_trade_no="A1"&subject="…".
		final String orderInfo = "out_trade_no=\"" + orderId + "\"&subject=\"" + subject + "\"&body=\"" + body
				+ "\"&total_fee=\"" + money + "\"&notify_url=\"" + notifyUrl + "\"";
		// 支付宝的支付调用会阻塞，不能在主线程执行
		new Thread(new Runnable() {
			@Override
			public void run() {
				final String result = new PayTask(activity).pay(orderInfo, true);
				// Toasts must be shown on the UI thread, so the result goes back through
				// runOnUiThread.
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// resultStatus 9000 表示支付成功
						boolean paid = result != null && result.contains("resultStatus={9000}");
						Toast.makeText(activity, paid ? "支付成功" : "支付失败", Toast.LENGTH_SHORT).show();
					}
				});
			}
		}).start();
	}
}
