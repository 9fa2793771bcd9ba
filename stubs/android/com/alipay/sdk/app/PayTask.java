// Stand-in for Alipay's SDK pay call (billing, no service here; it answers unpaid): every pay()
// returns the result of a payment that was not made.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean isShowPayLoading) {
        return "resultStatus={6001};memo={not paid};result={}";
    }
}
