// Stand-in for PayPal's SDK (billing, no service here; it answers unpaid): the configuration that
// basic/PayPalHepler builds. Nothing is sent anywhere, so the values are not kept.
package com.paypal.android.sdk.payments;

public class PayPalConfiguration {
    public static final String ENVIRONMENT_SANDBOX = "sandbox";

    public PayPalConfiguration environment(String environment) {
        return this;
    }

    public PayPalConfiguration clientId(String clientId) {
        return this;
    }

    public PayPalConfiguration merchantName(String merchantName) {
        return this;
    }
}
