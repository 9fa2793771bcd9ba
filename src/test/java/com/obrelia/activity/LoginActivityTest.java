/*
 * Robolectric tests of the login screen. They cover a successful login by an approved translator,
 * the input checks and the wrong password that stop a login, routing by the account's audit state,
 * and the links and agreement result the screen handles. screenAfterLogin returns the screen a
 * login starts, or null when it starts none. The gate's shared state is read or changed only under
 * its lock.
 */
package com.obrelia.activity;

import android.content.Intent;
import android.widget.CheckBox;

import com.bm.base.DataStore;
import com.obrelia.AppTest;
import com.obrelia.MainActivity;
import com.obrelia.R;
import com.obrelia.efanyiApp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import io.rong.imkit.RongIM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends AppTest {

    @Test
    public void approvedTranslatorLogsInAndReachesMain() {
        LoginActivity login = loginScreen();
        assertEquals(MainActivity.class.getName(), screenAfterLogin(login, "translator@example.com", "123456").getComponent().getClassName());
        // A successful login also finishes the login screen.
        assertTrue(login.isFinishing());
        // The stored user token must map, at the gate, to the account that logged in.
        synchronized (gate.GateServer.state()) {
            assertEquals("translator@example.com",
                    gate.GateServer.state().tokens.get(efanyiApp.getApp().getUserToken()).get("account").getAsString());
        }
        assertEquals("李明", efanyiApp.getApp().getUserInfo().getName());
        // The chat client counts as logged in once its private userId field, read by reflection,
        // holds 2001.
        until(() -> "2001".equals(ReflectionHelpers.getField(RongIM.getInstance().getRongIMClient(), "userId")));
        // Registration for push is judged by the success line logged under the BaseActivity tag.
        until(() -> ShadowLog.getLogsForTag("BaseActivity").stream().anyMatch(l -> l.msg.equals("Set tag and alias success")));

        // "remember password" (checked by default) fills in the password at the next start
        assertEquals("123456", text(loginScreen(), R.id.activity_login_password_editText));
    }

    @Test
    public void codeChecksAndWrongPasswordStopLogin() {
        LoginActivity login = loginScreen();
        // A five-character and a seventeen-character password each stop the login with their own
        // toast, while a six-character one passes further down.
        assertNull(screenAfterLogin(login, "translator@example.com", "12345"));
        assertEquals("密码小于6位", ShadowToast.getTextOfLatestToast());
        assertNull(screenAfterLogin(login, "translator@example.com", "12345678901234567"));
        assertEquals("密码大于16位", ShadowToast.getTextOfLatestToast());
        ((CheckBox) login.findViewById(R.id.activity_login_agree_checkBox)).setChecked(false);
        assertNull(screenAfterLogin(login, "translator@example.com", "123456"));
        assertEquals("未同意协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) login.findViewById(R.id.activity_login_agree_checkBox)).setChecked(true);
        // The agree box is ticked again first, so only the password keeps this last login from
        // succeeding.
        assertNull(screenAfterLogin(login, "translator@example.com", "654321"));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void auditStateRoutesAndUnrememberedPassword() {
        String email = RegisterActivityTest.register("abc123");
        LoginActivity login = loginScreen();
        ((CheckBox) login.findViewById(R.id.activity_login_remain_password_checkBox)).setChecked(false);
        Intent next = screenAfterLogin(login, email, "abc123");
        assertEquals(PersonalDataActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(10, next.getIntExtra("person_data", -1));
        assertEquals(email, DataStore.getString("username"));
        // With remember password unticked, the account name is still stored but the stored
        // password is empty.
        assertEquals("", DataStore.getString("password"));

        setAuditState(email, 2);
        // Each change of auditstate at the gate is read on the next login, which this overload
        // starts.
        next = screenAfterLogin(email, "abc123");
        assertEquals(MoreDataActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("more_data", -1));

        setAuditState(email, 4); // with no name yet, 4 counts as 1
        assertEquals(1, screenAfterLogin(email, "abc123").getIntExtra("more_data", -1));
    }

    private static void setAuditState(String email, int auditstate) {
        synchronized (gate.GateServer.state()) {
            // The account is changed in place under the gate's lock.
            account(email).addProperty("auditstate", auditstate);
        }
    }

    @Test
    public void linksOpenForgotPasswordRegisterAndAgreement() {
        LoginActivity login = loginScreen();
        login.findViewById(R.id.activity_login_wrong_password_TextView).performClick();
        assertEquals(WrongPasswordActivity.class.getName(), nextStartedClassName(login));
        login.findViewById(R.id.activity_login_registration).performClick();
        assertEquals(RegisterActivity.class.getName(), nextStartedClassName(login));
        login.findViewById(R.id.activity_login_service_standard_textView).performClick();
        ShadowActivity.IntentForResult agreement = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(RegistrationProtocolActivity.class.getName(), agreement.intent.getComponent().getClassName());
        // The agreement opens for a result under request code 10, and its answer comes back to the
        // login screen under that code.
        assertEquals(10, agreement.requestCode);
    }

    @Test
    public void agreementAnswerTicksOrUnticksAgree() {
        LoginActivity login = loginScreen();
        CheckBox agree = (CheckBox) login.findViewById(R.id.activity_login_agree_checkBox);
        for (int button : new int[]{R.id.activity_registration_protocol_right_button, R.id.activity_registration_protocol_left_button}) {
            // The box is first set to the opposite of the expected answer, so each pass proves the
            // answer changed it: unticked before the right button, ticked before the left.
            agree.setChecked(button != R.id.activity_registration_protocol_right_button);
            login.findViewById(R.id.activity_login_service_standard_textView).performClick();
            ShadowActivity.IntentForResult asked = shadowOf(login).getNextStartedActivityForResult();
            RegistrationProtocolActivity page = Robolectric.buildActivity(RegistrationProtocolActivity.class, asked.intent).setup().get();
            page.findViewById(button).performClick();
            // The page's result code and intent are handed to the login screen by hand, just as
            // its onActivityResult would receive them.
            shadowOf(login).receiveResult(asked.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
            assertEquals(button == R.id.activity_registration_protocol_right_button, agree.isChecked());
            // The app's stored agreement flag follows the box.
            assertEquals(agree.isChecked(), efanyiApp.getApp().isAgree());
        }
    }
}
