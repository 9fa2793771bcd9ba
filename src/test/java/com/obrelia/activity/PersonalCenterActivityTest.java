/*
 * Drives the personal center screen of a logged-in member, reached from the main screen's tab,
 * which shows the member's name, level, two-decimal balance and avatar. Each row or button on that
 * screen must start its own screen. The quit test confirms through a dialog in which only the left
 * button logs out. It uses send() before and after logging out to show that logout also
 * disconnects the IM client, which then reports NOT_CONNECTED.
 */
package com.obrelia.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.obrelia.AppTest;
import com.obrelia.MainActivity;
import com.obrelia.R;
import com.obrelia.efanyiApp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PersonalCenterActivityTest extends AppTest {

    @Test
    public void showsTheMemberAndOpensEveryRow() {
        // The stored balance 321.5 is shown with two decimals, so the wait below compares against
        // "321.50".
        logIn(newTranslator("balance", 321.5));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.activity_main_my).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(PersonalCenterActivity.class.getName(), open.getComponent().getClassName());

        // Building the center from the intent the main screen started gives it the same extras a
        // real tap would.
        PersonalCenterActivity center = Robolectric.buildActivity(PersonalCenterActivity.class, open).setup().get();
        until(() -> text(center, R.id.activity_personal_center_balance_textView).equals("321.50"));
        assertEquals("李明", text(center, R.id.activity_personal_center_name_textView));
        assertEquals("口译员", text(center, R.id.activity_personal_center_level_textView));
        // the avatar (the gate's 1x1 image, not the 48x48 placeholder), and blurred behind the header
        ImageView portrait = center.findViewById(R.id.activity_personal_center_portrait_imageView);
        ImageView top = center.findViewById(R.id.activity_personal_center_top_relativeLayout);
        until(() -> portrait.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) portrait.getDrawable()).getBitmap().getWidth() == 1
                && top.getDrawable() instanceof BitmapDrawable);

        // Pairs of view id then expected screen class; the loop steps by two, reading rows[i] as
        // the view to click and rows[i + 1] as the class its click must start.
        Object[] rows = {R.id.activity_personal_center_portrait_imageView, PersonalInformationActivity.class,
                R.id.activity_personal_center_balance_relativeLayout, OrderDetailsActivity.class,
                R.id.activity_personal_center_recharge_button, RechargeActivity.class,
                R.id.activity_personal_center_order_relativeLayout, MyOrderActivity.class,
                R.id.activity_personal_center_comment_relativeLayout, AllCommentActivity.class,
                R.id.activity_personal_calculator_relativeLayout, calculatorActivity.class,
                R.id.activity_personal_center_setting_relativeLayout, SettingActivity.class,
                R.id.activity_personal_center_feedback_relativeLayout, CommentActivity.class,
                R.id.activity_personal_center_about_relativeLayout, AboutUsActivity.class,
                R.id.activity_personal_center_help_relativeLayout, RegistrationProtocolActivity.class};
        // Empties the queue of started activities so the first intent read in the loop belongs to
        // the first click, not to anything started during setup.
        shadowOf(center).clearNextStartedActivities();
        for (int i = 0; i < rows.length; i += 2) {
            center.findViewById((Integer) rows[i]).performClick();
            assertEquals(((Class<?>) rows[i + 1]).getName(), nextStartedClassName(center));
        }
        // The feedback and help rows are clicked again to read the extras their intents carry,
        // which the class-name loop does not check.
        center.findViewById(R.id.activity_personal_center_feedback_relativeLayout).performClick();
        assertEquals(2, shadowOf(center).getNextStartedActivity().getIntExtra("comment", 0));
        center.findViewById(R.id.activity_personal_center_help_relativeLayout).performClick();
        assertEquals(2, shadowOf(center).getNextStartedActivity().getIntExtra("jump_activity", 0));
    }

    /** Sends a chat message; returns the IM client's error, null when it was sent. */
    private static RongIMClient.ErrorCode send() {
        // A one-slot array lets the anonymous callback hand back its outcome: the string "sent" on
        // success or the ErrorCode on failure.
        Object[] answer = new Object[1];
        RongIM.getInstance().getRongIMClient().sendMessage(Conversation.ConversationType.PRIVATE, "1001", null, null, null,
                new RongIMClient.SendMessageCallback() {
                    public void onSuccess(Integer messageId) {
                        answer[0] = "sent";
                    }

                    public void onError(Integer messageId, RongIMClient.ErrorCode errorCode) {
                        answer[0] = errorCode;
                    }
                });
        // The callback may come later, so the slot is read only once it is filled.
        until(() -> answer[0] != null);
        return answer[0] instanceof RongIMClient.ErrorCode ? (RongIMClient.ErrorCode) answer[0] : null;
    }

    @Test
    public void quitAsksThenLogsOut() {
        logIn(account("translator@example.com"));
        PersonalCenterActivity center = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        // Cleared so the null check after the right button shows that button started nothing.
        shadowOf(center).clearNextStartedActivities();
        // While logged in the send succeeds and returns null; the same call after logout must
        // fail.
        assertNull(send());
        // the right button only closes the dialog
        center.findViewById(R.id.activity_personal_center_bottom_quit_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ios_dialog_right).performClick();
        assertTrue(efanyiApp.getApp().isLogin());
        assertNull(shadowOf(center).getNextStartedActivity());

        center.findViewById(R.id.activity_personal_center_bottom_quit_button).performClick();
        // The left button confirms: it starts LoginActivity with LOG set to 1 and clears the login
        // state.
        ShadowDialog.getLatestDialog().findViewById(R.id.ios_dialog_left).performClick();
        Intent next = shadowOf(center).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("LOG", 0));
        assertFalse(efanyiApp.getApp().isLogin());
        assertEquals(RongIMClient.ErrorCode.NOT_CONNECTED, send());
    }
}
