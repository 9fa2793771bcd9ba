/*
 * Checks the document page that shows one of several gate texts, chosen by the "jump_activity"
 * extra. page builds the screen and reads the expected text from the gate's words table under its
 * lock. It then polls until the text view matches. The test walks every tab for its title and
 * button visibility, then checks the result each of the two buttons hands back.
 */
package com.obrelia.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.obrelia.AppTest;
import com.obrelia.R;
import com.obrelia.efanyiApp;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RegistrationProtocolActivityTest extends AppTest {

    /** Opens the page of the tab (0: no extra) and waits until it shows the gate's text of the id. */
    private static RegistrationProtocolActivity page(int tab, String textId) {
        Intent intent = new Intent(efanyiApp.getApp(), RegistrationProtocolActivity.class);
        // Tab 0 leaves the extra out entirely, so the page's handling of a missing extra is
        // exercised.
        if (tab != 0) intent.putExtra("jump_activity", tab);
        RegistrationProtocolActivity page = Robolectric.buildActivity(RegistrationProtocolActivity.class, intent).setup().get();
        String expected;
        // The gate state is shared with the thread serving requests, so it is read while holding
        // its monitor.
        synchronized (gate.GateServer.state()) {
            expected = gate.GateServer.state().ref.getAsJsonObject("words").get(textId).getAsString();
        }
        // The text arrives asynchronously, so the check polls instead of reading once.
        until(() -> text(page, R.id.activity_registration_protocol_textView).equals(expected));
        return page;
    }

    @Test
    public void eachPageShowsItsTextAndAgreeOrDisagreeCloseIt() {
        // tab -> the text id the page asks for, and its title; tabs 1 to 4 are read-only
        String[] ids = {null, "1", "9", "3", "4", "3", "6", "7"};
        // Tabs 3 and 5 ask for the same text id "3" but must show different titles.
        String[] titles = {null, "关于我们", "使用帮助", "服务条款", "计费规则", "服务法律及违约责任约定", "法律声明及隐私政策", "注册协议"};
        for (int tab = 1; tab <= 7; tab++) {
            RegistrationProtocolActivity page = page(tab, ids[tab]);
            assertEquals(titles[tab], text(page, R.id.head_title));
            // For example, tab 4 gives GONE for both buttons and tab 5 gives VISIBLE.
            int buttons = tab <= 4 ? View.GONE : View.VISIBLE;
            assertEquals(buttons, page.findViewById(R.id.activity_registration_protocol_left_button).getVisibility());
            assertEquals(buttons, page.findViewById(R.id.activity_registration_protocol_right_button).getVisibility());
        }

        RegistrationProtocolActivity page = page(7, "7");
        page.findViewById(R.id.activity_registration_protocol_right_button).performClick();
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        // Agreeing from tab 7 returns RESULT_OK carrying check 10.
        assertEquals(10, shadowOf(page).getResultIntent().getIntExtra("check", -1));

        page = page(0, "7"); // without the extra (as the login screen opens it): the registration agreement
        page.findViewById(R.id.activity_registration_protocol_left_button).performClick();
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        // Disagreeing also returns RESULT_OK; the only difference is that no check extra is set.
        assertFalse(shadowOf(page).getResultIntent().hasExtra("check"));
    }
}
