/*
 * Exercises the settings screen: the push-message toggle, and leaving membership, which leads to
 * the payout screen. Each payout submission ends up in the gate's withdrawals list. The second
 * test follows control from the settings dialog to the payout screen. It then reads the gate state
 * directly to see what each submission stored, and in what order.
 */
package com.obrelia.activity;

import android.widget.EditText;
import android.widget.ToggleButton;

import com.google.gson.JsonObject;
import com.obrelia.AppTest;
import com.obrelia.R;
import com.obrelia.efanyiApp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.jpush.android.api.JPushInterface;
import gate.Gate;
import gate.GateServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingActivityTest extends AppTest {

    @Test
    public void pushToggleStoresTheChoiceAndStopsOrResumesPush() {
        logIn(account("translator@example.com"));
        // With the existing translator logged in, push starts out running and the toggle starts
        // out unchecked.
        assertFalse(JPushInterface.isPushStopped(null));
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ToggleButton toggle = setting.findViewById(R.id.activity_setting_message_toggleButton);
        assertFalse(toggle.isChecked());

        // The first click turns the stored preference on and leaves push running; the second turns
        // it off and stops push, so the assertions depend on this order.
        toggle.performClick();
        assertTrue(efanyiApp.getApp().isPushMsg());
        assertFalse(JPushInterface.isPushStopped(null));
        toggle.performClick();
        assertFalse(efanyiApp.getApp().isPushMsg());
        assertTrue(JPushInterface.isPushStopped(null));

    }

    @Test
    public void leavingMembershipStoresThePayoutAccount() {
        // A freshly made translator keeps this test's withdrawals apart from other accounts',
        // which the userid filter below relies on.
        JsonObject me = newTranslator();
        logIn(me);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.activity_setting_exit_vip).performClick();
        // The left button of the confirmation dialog confirms leaving.
        ShadowDialog.getLatestDialog().findViewById(R.id.ios_dialog_left).performClick();
        assertEquals("申请退出会员", ShadowToast.getTextOfLatestToast());
        assertEquals(PayoutActivity.class.getName(), nextStartedClassName(setting));

        PayoutActivity payout = Robolectric.buildActivity(PayoutActivity.class).setup().get();
        EditText field = payout.findViewById(R.id.activity_recharge_money_editText);
        // An empty account field is refused before anything is started.
        payout.findViewById(R.id.activity_recharge_next_button).performClick();
        assertEquals("账号不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(payout).getNextStartedActivity());

        // the wallet channel ("2") is the default, the message row sends "1"
        field.setText("wx_liming");
        payout.findViewById(R.id.activity_recharge_next_button).performClick();
        // The accepted submission goes on to the login screen; that start is waited for rather
        // than read at once.
        assertEquals(LoginActivity.class.getName(), untilNextStarted(payout).getComponent().getClassName());
        // Tapping the message row switches the channel, so the next submission carries paytype 1.
        payout.findViewById(R.id.activity_recharge_message_relativeLayout).performClick();
        field.setText("liming@alipay.example");
        payout.findViewById(R.id.activity_recharge_next_button).performClick();
        untilNextStarted(payout);

        List<String> stored = new ArrayList<>();
        Gate g = GateServer.state();
        // Withdrawals are read under the gate's lock and in stored order, so the expected list
        // also checks that the wallet entry came first.
        synchronized (g) {
            for (JsonObject w : g.withdrawals)
                if (w.get("userid").equals(me.get("userid")))
                    stored.add(w.get("exitpaytype").getAsString() + ":" + w.get("exitpayaccount").getAsString());
        }
        assertEquals(Arrays.asList("2:wx_liming", "1:liming@alipay.example"), stored);
    }
}
