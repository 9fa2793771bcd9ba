/*
 * Checks the recharge screen reached from the personal center: its deposit notice, the payment
 * orders the gate stores for Alipay and WeChat requests, the amount field's rules and the handling
 * of PayPal results. pay types an amount, submits, waits for the expected toast and returns the
 * one order the gate added. Neither order is marked paid, and the account's balance is unchanged.
 */
package com.obrelia.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obrelia.AppTest;
import com.obrelia.R;
import com.paypal.android.sdk.payments.PayPalPayment;
import com.paypal.android.sdk.payments.PaymentActivity;
import com.paypal.android.sdk.payments.PaymentConfirmation;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class RechargeActivityTest extends AppTest {

    private static RechargeActivity open() {
        logIn(account("translator@example.com"));
        return openFromPersonalCenter(R.id.activity_personal_center_recharge_button, RechargeActivity.class);
    }

    /** Types the amount, pays, and returns the payment order the gate stored for it. */
    private static JsonObject pay(RechargeActivity recharge, String money, String answer) {
        gate.Gate g = gate.GateServer.state();
        int before;
        synchronized (g) {
            // Counted under the gate's lock so the order added by this payment is the one at index
            // before.
            before = g.payments.size();
        }
        type(recharge, R.id.activity_recharge_money_editText, money);
        // Resetting first means the awaited toast is this payment's, not an earlier one with the
        // same text.
        ShadowToast.reset();
        recharge.findViewById(R.id.activity_recharge_next_button).performClick();
        untilToast(answer);
        synchronized (g) {
            assertEquals(before + 1, g.payments.size());
            return g.payments.get(before);
        }
    }

    @Test
    public void rechargeStoresTheOrderAndTheUnpaidAnswerLeavesTheBalance() {
        // Read before opening, so the end can show that unpaid orders leave the balance as it was.
        String balance = field(account("translator@example.com"), "balance");
        RechargeActivity recharge = open();
        TextView notice = (TextView) recharge.findViewById(R.id.text);
        until(() -> notice.getText().length() > 0);
        // China, interpreter: 100 deposit + 20 service fee
        assertTrue(notice.getText().toString().startsWith("请保证您的账户余额为120.0元人民币以上，其中100.0元为服务保证金"));

        // Alipay is the default method; the order records user 2001 and the amount as typed.
        JsonObject alipay = pay(recharge, "50", "支付失败");
        assertEquals("alipay", alipay.get("paytype").getAsString());
        assertEquals(2001, alipay.get("userid").getAsInt());
        assertEquals("50", alipay.get("money").getAsString());
        assertFalse(alipay.get("paid").getAsBoolean());

        // Tapping this row switches the method to WeChat for the next payment.
        recharge.findViewById(R.id.activity_recharge_message_relativeLayout).performClick();
        JsonObject wechat = pay(recharge, "30", "微信支付请求未能发出");
        assertEquals("wechat", wechat.get("paytype").getAsString());
        assertEquals(2001, wechat.get("userid").getAsInt());
        assertEquals("30", wechat.get("money").getAsString());
        assertFalse(wechat.get("paid").getAsBoolean());

        assertEquals(balance, field(account("translator@example.com"), "balance"));
    }

    @Test
    public void amountRulesAndPayPalResults() {
        RechargeActivity recharge = open();
        EditText money = (EditText) recharge.findViewById(R.id.activity_recharge_money_editText);
        recharge.findViewById(R.id.activity_recharge_next_button).performClick();
        assertEquals("金额不能为空", ShadowToast.getTextOfLatestToast());
        // Zero is erased from the field as it is typed, while 10 stays.
        money.setText("0");
        assertEquals("", money.getText().toString());
        money.setText("10");
        assertEquals("10", money.getText().toString());

        // a PayPal answer (request 1): cancelled or without confirmation says nothing, a confirmation says 充值成功
        ShadowToast.reset();
        // Request code 1 is the PayPal request; results are fed straight to onActivityResult.
        recharge.onActivityResult(1, Activity.RESULT_CANCELED, null);
        recharge.onActivityResult(1, Activity.RESULT_OK, new Intent());
        assertNull(ShadowToast.getLatestToast());
        Intent paid = new Intent().putExtra(PaymentActivity.EXTRA_RESULT_CONFIRMATION,
                new PaymentConfirmation(new PayPalPayment("10", "USD", "E翻译充值")));
        recharge.onActivityResult(1, Activity.RESULT_OK, paid);
        assertEquals("充值成功", ShadowToast.getTextOfLatestToast());
    }
}
