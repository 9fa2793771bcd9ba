package com.obrelia;

import com.google.gson.JsonObject;
import com.obrelia.activity.LoginActivity;

import org.robolectric.Robolectric;

import android.app.Dialog;
import android.widget.EditText;

import com.bm.base.widget.ProgressDialog;

import org.robolectric.shadows.ShadowDialog;

/**
 * Base of the order and message tests: a fresh approved translator of their own (so the lists they read hold
 * only what the test gave them), logged in through LoginActivity.
 */
public abstract class TranslatorTest extends AppTest {

    /** Adds an approved translator to the gate (as the platform's audit would) and returns the account. */
    protected static JsonObject newTranslator() {
        gate.Gate g = gate.GateServer.state();
        synchronized (g) {
            JsonObject a = g.accounts.get(0).deepCopy();
            int id = 90000 + g.accounts.size();
            a.addProperty("userid", id);
            a.addProperty("account", "t" + id + "@example.com");
            g.accounts.add(a);
            return a;
        }
    }

    /** Logs the account in through the login screen, as the user would. */
    protected static void logIn(JsonObject account) {
        efanyiApp.getApp().saveIsAgree(true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.activity_login_phone_number_editText)).setText(account.get("account").getAsString());
        ((EditText) login.findViewById(R.id.activity_login_password_editText)).setText(account.get("password").getAsString());
        login.findViewById(R.id.activity_login).performClick();
        until(() -> efanyiApp.getApp().isLogin() && efanyiApp.getApp().getUserInfo() != null);
    }

    /** True when no request is under way (every request's progress dialog is closed). */
    protected static boolean settled() {
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d instanceof ProgressDialog && d.isShowing()) return false;
        return true;
    }

    /** Adds an order of the translator with a customer, in the given state, as the customer's side would leave it. */
    protected static JsonObject newOrder(JsonObject translator, int customer, String state, int istimely) {
        gate.Gate g = gate.GateServer.state();
        synchronized (g) {
            JsonObject o = g.orders.get(0).deepCopy();
            o.addProperty("orderid", Math.max(6000000, g.orders.stream().mapToInt(x -> x.get("orderid").getAsInt()).max().getAsInt()) + 1);
            o.add("transid", translator.get("userid"));
            o.addProperty("userid", customer);
            o.addProperty("state", state);
            o.addProperty("istimely", istimely);
            o.addProperty("getbilltime", "2025-06-0" + (g.orders.size() % 9 + 1) + " 10:00:00");
            g.orders.add(o);
            return o;
        }
    }
}
