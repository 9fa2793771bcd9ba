/*
 * Builds one private static PayPal SDK configuration when the class loads, set to the sandbox
 * environment with a fixed client id and merchant name.
 */
package com.obrelia.basic;

import com.paypal.android.sdk.payments.PayPalConfiguration;

public class PayPalHepler {
	private final static String CONFIG_CLIENT_ID = "YOUR_PAYPAL_CLIENT_ID";
	private final static String CONFIG_ENVIRONMENT = PayPalConfiguration.ENVIRONMENT_SANDBOX;
	 private static final String TAG = "paymentMessage";
	//paypal PayPalConfiguration 公用类
	private static PayPalConfiguration config=new 	PayPalConfiguration()
	.environment(CONFIG_ENVIRONMENT)
	.clientId(CONFIG_CLIENT_ID)
	.merchantName(
			"客户商")
			;
}
