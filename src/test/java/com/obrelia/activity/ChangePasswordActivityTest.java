/*
 * Robolectric tests of changing the password from the settings screen. A new account is registered
 * and logged in, and the change screen is opened from settings. The change helper fills the three
 * fields, clicks confirm and returns the resulting toast. The tests check that a change is stored
 * by the gate, that the new password logs in and the old one does not, and that local checks and a
 * wrong current password leave the stored password as it was.
 */
package com.obrelia.activity;

import android.content.Intent;

import com.obrelia.AppTest;
import com.obrelia.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ChangePasswordActivityTest extends AppTest {

    /** Logs a new account in and opens the change-password screen from the settings screen. */
    private static ChangePasswordActivity openFromSettings(String email, String password) {
        // screenAfterLogin is called here for the login it performs; the screen it returns is not
        // needed.
        screenAfterLogin(email, password);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.activity_setting_update_relativeLayout).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(ChangePasswordActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ChangePasswordActivity.class, next).setup().get();
    }

    /** Fills in the current password and the new one twice, clicks and returns the toast shown. */
    static String change(ChangePasswordActivity change, String current, String password, String again) {
        type(change, R.id.activity_change_password_present_editText, current);
        type(change, R.id.activity_change_password_new_editText, password);
        type(change, R.id.activity_change_password_again_editText, again);
        assertNull(click(change, R.id.activity_change_password_sure_button));
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void changedPasswordLogsIn() {
        String email = RegisterActivityTest.register("first1");
        ChangePasswordActivity change = openFromSettings(email, "first1");
        assertEquals("修改成功", change(change, "first1", "second2", "second2"));
        assertTrue(change.isFinishing());
        // The gate's copy of the account now holds the new password.
        assertEquals("second2", field(account(email), "password"));
        assertEquals(PersonalDataActivity.class.getName(), screenAfterLogin(email, "second2").getComponent().getClassName());
        // A null result means the old password no longer gets past the login.
        assertNull(screenAfterLogin(email, "first1"));
    }

    @Test
    public void checksAndWrongCurrentPasswordStopTheChange() {
        String email = RegisterActivityTest.register("first1");
        ChangePasswordActivity change = openFromSettings(email, "first1");
        // "sec2" has 4 characters and "s234567890123456x" has 17, so both fall outside the allowed
        // 6 to 16.
        String length = "密码格式不正确,请输入6到16个字符(英文,数字)";
        // The cases follow the order of the checks: empty current password, then mismatch, then
        // length (both too short and too long), then the gate's check of the current password.
        assertEquals("密码不能为空", change(change, "", "second2", "second2"));
        assertEquals("两次密码不一致", change(change, "first1", "second2", "second3"));
        assertEquals(length, change(change, "first1", "sec2", "sec2"));
        assertEquals(length, change(change, "first1", "s234567890123456x", "s234567890123456x"));
        assertEquals("原密码错误", change(change, "wrong1", "second2", "second2"));
        // None of the refused attempts reached a change on the gate.
        assertEquals("first1", field(account(email), "password"));
    }
}
