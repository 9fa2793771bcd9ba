// Stand-in for PayPal's SDK (billing, no service here; it answers unpaid): the background service
// the app stops when its recharge screen closes. It does nothing and offers no binding.
package com.paypal.android.sdk.payments;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PayPalService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
