/*
 * Follows the forgotten-password path from the reset request through the code check to the new
 * password. It also checks the refusals for an empty or an unknown address. The gate keeps reset
 * codes in a map, and code reads them under the gate's lock. The reset screen is built from the
 * Intent the forgot screen produced, and ChangePasswordActivityTest.change drives it.
 */
package com.obrelia.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.obrelia.AppTest;
import com.obrelia.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class WrongPasswordActivityTest extends AppTest {

    /** The reset code the gate keeps for the e-mail instead of mailing it. */
    private static String code(String email) {
        synchronized (gate.GateServer.state()) {
            // Returns null when no code is held, for example before a request or after the code
            // has been used.
            return gate.GateServer.state().codes.get(email);
        }
    }

    @Test
    public void forgottenPasswordIsResetThroughTheMailedCode() {
        String email = RegisterActivityTest.register("old123");
        WrongPasswordActivity forgot = Robolectric.buildActivity(WrongPasswordActivity.class).setup().get();
        type(forgot, R.id.activity_retrieve_password_phone_number_editText, email);
        Button getCode = forgot.findViewById(R.id.activity_retrieve_password_auth_code_button);
        getCode.performClick();
        try {
            until(() -> code(email) != null);
            // The button text reaching 119 shows the countdown has started.
            until(() -> getCode.getText().toString().equals("119")); // the countdown runs
        } finally {
            // Placed in finally so the background countdown is stopped even when one of the waits
            // above fails.
            ReflectionHelpers.setField(forgot, "flag", false); // ends the countdown thread
        }

        // Always differs from the real code: "000000" unless that is the real code, in which case
        // "000001".
        type(forgot, R.id.activity_retrieve_password_auth_code_editText, code(email).equals("000000") ? "000001" : "000000");
        assertNull(click(forgot, R.id.activity_retrieve_password_sure));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        type(forgot, R.id.activity_retrieve_password_auth_code_editText, code(email));
        Intent next = click(forgot, R.id.activity_retrieve_password_sure);
        assertEquals(ChangePasswordActivity.class.getName(), next.getComponent().getClassName());
        // The next screen receives both the e-mail and the code as extras.
        assertEquals(email, next.getStringExtra("email"));
        assertEquals(code(email), next.getStringExtra("code"));
        assertTrue(forgot.isFinishing());

        ChangePasswordActivity reset = Robolectric.buildActivity(ChangePasswordActivity.class, next).setup().get();
        // Reached this way, the current-password field is hidden, which is why change is given an
        // empty first argument.
        assertEquals(View.GONE, reset.findViewById(R.id.activity_change_password_present_editText).getVisibility());
        assertEquals("两次密码不一致", ChangePasswordActivityTest.change(reset, "", "new456", "new457"));
        assertEquals("修改成功", ChangePasswordActivityTest.change(reset, "", "new456", "new456"));
        assertTrue(reset.isFinishing());
        assertNull(code(email)); // used up

        // Logging in with the old password yields no next screen, while the new one reaches the
        // personal data screen.
        assertNull(screenAfterLogin(email, "old123"));
        assertEquals(PersonalDataActivity.class.getName(), screenAfterLogin(email, "new456").getComponent().getClassName());
    }

    @Test
    public void noCodeForAnEmptyOrUnknownEmail() {
        WrongPasswordActivity forgot = Robolectric.buildActivity(WrongPasswordActivity.class).setup().get();
        // An empty field is refused at once; an unknown address is refused with a different toast,
        // and no code is stored for it.
        assertNull(click(forgot, R.id.activity_retrieve_password_auth_code_button));
        assertEquals("邮箱不能为空", ShadowToast.getTextOfLatestToast());
        String unknown = "unknown-" + System.nanoTime() + "@example.com";
        type(forgot, R.id.activity_retrieve_password_phone_number_editText, unknown);
        assertNull(click(forgot, R.id.activity_retrieve_password_auth_code_button));
        assertEquals("验证码发送失败", ShadowToast.getTextOfLatestToast());
        assertNull(code(unknown));
    }
}
