// Stand-in for PayPal's SDK (billing, no service here; it answers unpaid): the payment screen
// finishes at once with RESULT_CANCELED, so nothing is paid.
package com.paypal.android.sdk.payments;

import android.app.Activity;
import android.os.Bundle;

public class PaymentActivity extends Activity {
    public static final String EXTRA_RESULT_CONFIRMATION = "com.paypal.android.sdk.paymentConfirmation";
    public static final int RESULT_EXTRAS_INVALID = Activity.RESULT_FIRST_USER + 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
