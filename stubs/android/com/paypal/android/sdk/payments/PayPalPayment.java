// Stand-in for PayPal's SDK (billing, no service here; it answers unpaid): a payment's amount,
// currency and description.
package com.paypal.android.sdk.payments;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class PayPalPayment {
    final String amount;
    final String currencyCode;
    final String shortDescription;

    public PayPalPayment(String amount, String currencyCode, String shortDescription) {
        this.amount = amount;
        this.currencyCode = currencyCode;
        this.shortDescription = shortDescription;
    }

    public JSONObject toJSONObject() {
        Map<String, Object> map = new HashMap<>();
        map.put("amount", amount);
        map.put("currency_code", currencyCode);
        map.put("short_description", shortDescription);
        return new JSONObject(map);
    }
}
