/*
 * Checks BaseActivity's input validators at their boundaries. The first test calls the static
 * pattern checks directly. The second builds a LoginActivity under Robolectric, because
 * passwordIsLegal needs an activity and reports its failures as toasts, which ShadowToast reads
 * back.
 */
package com.obrelia;

import android.text.SpannableStringBuilder;
import android.widget.EditText;

import com.obrelia.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The input rules of BaseActivity that the login, register and password screens rest on. */
public class BaseActivityTest extends AppTest {

    @Test
    public void patternRules() {
        // An 11-digit number starting 138 passes. Changing the second digit to 2, dropping or
        // adding a digit, or ending in a letter each fails.
        assertTrue(BaseActivity.isPhoneNumber("13812345678"));
        assertFalse(BaseActivity.isPhoneNumber("12812345678"));
        assertFalse(BaseActivity.isPhoneNumber("1381234567"));
        assertFalse(BaseActivity.isPhoneNumber("138123456789"));
        assertFalse(BaseActivity.isPhoneNumber("1381234567a"));

        // Length bounds are inclusive: 6 and 16 letters-or-digits pass, 5 and 17 fail, and a
        // hyphen fails at a legal length.
        assertTrue(BaseActivity.isPassword("abc123"));
        assertTrue(BaseActivity.isPassword("ABCdef1234567890"));
        assertFalse(BaseActivity.isPassword("abc12"));
        assertFalse(BaseActivity.isPassword("ABCdef12345678901"));
        assertFalse(BaseActivity.isPassword("abc-123"));

        // The empty string counts as a number, and so does a leading zero, while a minus sign does
        // not, so only digits are accepted, zero or more of them.
        assertTrue(BaseActivity.isNumber("0123"));
        assertTrue(BaseActivity.isNumber(""));
        assertFalse(BaseActivity.isNumber("12a"));
        assertFalse(BaseActivity.isNumber("-1"));

        // Null, empty and all-space text are all rejected, and a single non-space character among
        // spaces is enough to pass.
        assertFalse(BaseActivity.isTextNotAllSpace(null));
        assertFalse(BaseActivity.isTextNotAllSpace(""));
        assertFalse(BaseActivity.isTextNotAllSpace("   "));
        assertTrue(BaseActivity.isTextNotAllSpace("  a "));
    }

    @Test
    public void passwordLengthAndEmailChecks() {
        BaseActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText password = new EditText(activity);
        password.setText("12345");
        assertFalse(activity.passwordIsLegal(password));
        assertEquals("密码小于6位", ShadowToast.getTextOfLatestToast());
        password.setText("12345678901234567");
        assertFalse(activity.passwordIsLegal(password));
        assertEquals("密码大于16位", ShadowToast.getTextOfLatestToast());
        // The toast count is recorded here, so that the two legal passwords below can be shown to
        // raise no toast at all.
        int toasts = ShadowToast.shownToastCount();
        // A six-character text with a space passes, so for these cases this check looks only at
        // length, unlike isPassword.
        password.setText("12 456");
        assertTrue(activity.passwordIsLegal(password));
        password.setText("1234567890123456");
        assertTrue(activity.passwordIsLegal(password));
        assertEquals(toasts, ShadowToast.shownToastCount());

        assertTrue(activity.emailsLegal(new SpannableStringBuilder("first.last@mail.example.com")));
        // The wrong input is the assertion message, so a failure names it. The cases are: empty,
        // no @, an empty part before or after the @, a trailing dot, and a domain without a dot.
        for (String wrong : new String[]{"", "ab.com", "@b.com", "a@.com", "a@com.", "a.b@com"})
            assertFalse(wrong, activity.emailsLegal(new SpannableStringBuilder(wrong)));
    }
}
