// Stand-in for PayPal's SDK (billing, no service here; it answers unpaid): the confirmation of a
// paid payment. The stand-in PaymentActivity never pays, so it never hands one back.
package com.paypal.android.sdk.payments;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

import java.util.Collections;

public class PaymentConfirmation implements Parcelable {
    private final PayPalPayment payment;

    public PaymentConfirmation(PayPalPayment payment) {
        this.payment = payment;
    }

    public PayPalPayment getPayment() {
        return payment;
    }

    public JSONObject toJSONObject() {
        return new JSONObject(Collections.singletonMap("payment", payment.toJSONObject()));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(payment.amount);
        dest.writeString(payment.currencyCode);
        dest.writeString(payment.shortDescription);
    }

    public static final Creator<PaymentConfirmation> CREATOR = new Creator<PaymentConfirmation>() {
        @Override
        public PaymentConfirmation createFromParcel(Parcel in) {
            return new PaymentConfirmation(new PayPalPayment(in.readString(), in.readString(), in.readString()));
        }

        @Override
        public PaymentConfirmation[] newArray(int size) {
            return new PaymentConfirmation[size];
        }
    };
}
