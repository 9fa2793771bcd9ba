/*
 * Drives the register screen through its three text fields and its button, then checks two paths:
 * an accepted registration (success screen, new account with auditstate 0, working login) and the
 * refused inputs. submit is the shared entry point: it fills the fields in order, presses the
 * button and returns whatever click yields. register builds on submit to create a fresh account
 * and is also called from other tests that need one.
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

public class RegisterActivityTest extends AppTest {
    /**
     * Bumped on every register call so that, together with System.nanoTime, each generated e-mail
     * differs even if two calls read the same nanosecond value.
     */
    private static int count;

    /**
     * The e-mail goes into the field with the phone-number id. In the refusal cases asserted
     * below, the returned Intent is null.
     */
    static Intent submit(RegisterActivity register, String email, String password, String again) {
        type(register, R.id.activity_register_phone_number_editText, email);
        type(register, R.id.activity_register_password_editText, password);
        type(register, R.id.activity_register_password_again_editText, again);
        return click(register, R.id.activity_register_button);
    }

    /** Registers a new account with a unique e-mail through the register screen; returns the e-mail. */
    static String register(String password) {
        // Pre-increment means the first call yields an address beginning "new1-".
        String email = "new" + ++count + "-" + System.nanoTime() + "@example.com";
        Intent next = submit(Robolectric.buildActivity(RegisterActivity.class).setup().get(), email, password, password);
        assertEquals(RegisterSuccessActivity.class.getName(), next.getComponent().getClassName());
        return email;
    }

    @Test
    public void registerShowsSuccessAndTheNewAccountLogsIn() {
        String email = "register-" + System.nanoTime() + "@example.com";
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        Intent next = submit(register, email, "pass1234", "pass1234");
        assertEquals(RegisterSuccessActivity.class.getName(), next.getComponent().getClassName());
        // The register screen is expected to be finishing once the success screen has been
        // started.
        assertTrue(register.isFinishing());
        // A newly registered account starts with auditstate 0 in the gate's records.
        assertEquals(0, account(email).get("auditstate").getAsInt());

        // The success screen is built with the Intent the register screen produced, and its
        // reminder text is expected to name the e-mail.
        RegisterSuccessActivity success = Robolectric.buildActivity(RegisterSuccessActivity.class, next).setup().get();
        assertTrue(text(success, R.id.activity_register_success_reminder_textView).contains(email));
        assertEquals(PersonalDataActivity.class.getName(), screenAfterLogin(email, "pass1234").getComponent().getClassName());
    }

    @Test
    public void codeChecksAndTakenEmailStopRegister() {
        String email = "refused-" + System.nanoTime() + "@example.com";
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Order matters here. The first two submissions fail the password-format check and then
        // the mismatch check, so no account exists afterwards. The third uses an address the gate
        // already holds.
        assertNull(submit(register, email, "abc-123", "abc-123"));
        assertEquals("密码格式有误", ShadowToast.getTextOfLatestToast());
        assertNull(submit(register, email, "abc1234", "abc12345"));
        assertEquals("两次密码不一样", ShadowToast.getTextOfLatestToast());
        assertNull(account(email));
        assertNull(submit(register, "translator@example.com", "abc1234", "abc1234"));
        assertEquals("该邮箱已被注册", ShadowToast.getTextOfLatestToast());
    }
}
