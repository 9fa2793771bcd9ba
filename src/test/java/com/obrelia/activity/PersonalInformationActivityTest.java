/*
 * Exercises the personal information screen of a logged-in translator. Name and gender are edited
 * through dialogs whose confirmation sends the change to the gate and refreshes the app's stored
 * user. The avatar row runs the media picker and then uploads the picked image. field reads the
 * gate's copy of the account and efanyiApp.getApp().getUserInfo() the app's copy, so each edit is
 * checked on both sides; one test opens the screen with nobody logged in.
 */
package com.obrelia.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.obrelia.AppTest;
import com.obrelia.R;
import com.obrelia.efanyiApp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import vn.tungdx.mediapicker.activities.MediaPickerActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PersonalInformationActivityTest extends AppTest {

    @Test
    public void editsNameAndGender() {
        // Kept so field can read the gate's copy of this account after each edit.
        JsonObject me = newTranslator();
        logIn(me);
        PersonalInformationActivity info = Robolectric.buildActivity(PersonalInformationActivity.class).setup().get();
        assertEquals("李明", text(info, R.id.activity_personal_information_name_textView));
        assertEquals("男", text(info, R.id.activity_personal_information_gender_textView));
        // the gender dialog confirmed without a choice (its reply is handled before the name's refresh below)
        info.findViewById(R.id.activity_personal_information_gender_relativeLayout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ios_dialog_left).performClick();

        info.findViewById(R.id.activity_personal_information_name_relativeLayout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming with an empty name shows a toast and leaves the dialog open for another try.
        dialog.findViewById(R.id.ios_dialog_left).performClick();
        assertEquals("姓名不许为空", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.edit_msg)).setText("王芳");
        dialog.findViewById(R.id.ios_dialog_left).performClick();
        until(() -> text(info, R.id.activity_personal_information_name_textView).equals("王芳"));
        assertEquals("王芳", field(me, "name"));
        until(() -> "王芳".equals(efanyiApp.getApp().getUserInfo().getName()));
        // The gender dialog confirmed earlier without a choice left sex at 1 and the label at 男.
        assertEquals("男", text(info, R.id.activity_personal_information_gender_textView));
        assertEquals("1", field(me, "sex"));

        info.findViewById(R.id.activity_personal_information_gender_relativeLayout).performClick();
        dialog = ShadowDialog.getLatestDialog();
        // option_button2 selects female, stored as sex 2, and the name edited before is kept.
        dialog.findViewById(R.id.option_button2).performClick();
        dialog.findViewById(R.id.ios_dialog_left).performClick();
        until(() -> text(info, R.id.activity_personal_information_gender_textView).equals("女"));
        assertEquals("2", field(me, "sex"));
        assertEquals("王芳", field(me, "name"));

        info.findViewById(R.id.activity_personal_information_more_relativeLayout).performClick();
        Intent more = shadowOf(info).getNextStartedActivity();
        assertEquals(MoreDataActivity.class.getName(), more.getComponent().getClassName());
        // The more row opens MoreDataActivity with more_data 3.
        assertEquals(3, more.getIntExtra("more_data", 0));
    }

    @Test
    public void opensWithNoUserStored() {
        // With no logIn call, the name field is left empty rather than failing setup.
        PersonalInformationActivity info = Robolectric.buildActivity(PersonalInformationActivity.class).setup().get();
        assertEquals("", text(info, R.id.activity_personal_information_name_textView));
    }

    @Test
    public void picksAndUploadsTheAvatar() throws Exception {
        JsonObject me = newTranslator();
        logIn(me);
        PersonalInformationActivity info = Robolectric.buildActivity(PersonalInformationActivity.class).setup().get();
        // A 40 by 30 PNG; the square shown at the end is 30 by 30, its shorter side.
        File photo = png(info, 40, 30);
        ImageView portrait = info.findViewById(R.id.activity_personal_information_portrait_imageView);
        // The click handler sits on the row holding the portrait, not on the image itself.
        View avatarRow = (View) portrait.getParent();

        // a cancelled pick changes nothing
        avatarRow.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        // A cancelled result carries no data, so null is passed.
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);

        avatarRow.performClick();
        pick = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(MediaPickerActivity.class.getName(), pick.intent.getComponent().getClassName());
        MediaPickerActivity picker = Robolectric.buildActivity(MediaPickerActivity.class, pick.intent).setup().get();
        Intent getContent = shadowOf(picker).getNextStartedActivityForResult().intent;
        shadowOf(picker).receiveResult(getContent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The picker's result alone leaves the gate's headurl at the account's starting value; it
        // changes only once the screen handles that result.
        assertEquals("/upload/t1min.png", field(me, "headurl"));

        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        untilToast("修改成功");
        String headurl = field(me, "headurl");
        // The new URL has a numeric name, so it differs from the starting one.
        assertTrue(headurl, headurl.matches("/upload/\\d+min\\.png"));
        until(() -> efanyiApp.getApp().getUserInfo().getHeadurl().endsWith(headurl));
        // the uploaded avatar, cropped to a square by the picker, is shown from the gate
        until(() -> portrait.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) portrait.getDrawable()).getBitmap().getWidth() == 30
                && ((BitmapDrawable) portrait.getDrawable()).getBitmap().getHeight() == 30);
    }
}
