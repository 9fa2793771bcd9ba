/*
 * Walks a newly registered account through the translator application form. registerAndLogin
 * creates the account on the gate and logs in, which opens the form; fill sets every text field
 * and list, and photo runs the media picker and the upload for one image. The tests submit and
 * read what the gate stored, and check the order in which messages appear when fields are missing.
 * They also check how list popups closed without a choice behave, resubmit after a rejected audit,
 * and open the offline audit screen. Gate state comes from GateServer.state(), mostly read while
 * holding its lock.
 */
package com.obrelia.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RadioButton;

import com.google.gson.JsonObject;
import com.obrelia.AppTest;
import com.obrelia.R;
import com.obrelia.dbbean.p_user;
import com.obrelia.efanyiApp;
import com.obrelia.http.HttpService;
import com.obrelia.http.postbean.TransRegisterPostBean;

import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Calendar;
import java.util.List;

import gate.Gate;
import gate.GateServer;
import vn.tungdx.mediapicker.activities.MediaPickerActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PersonalDataActivityTest extends AppTest {

    /** Registers a fresh account and logs it in through LoginActivity; returns the screen login starts. */
    private Intent registerAndLogin(String email) {
        // The password is passed twice, as password and confirmation; the flag array carries the
        // callback's success out of the lambda, and login is attempted only after the account
        // exists on the gate.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        boolean[] registered = {false};
        HttpService.transRegister(login, b -> registered[0] = b.isSuccess(), new TransRegisterPostBean(email, "123456", "123456", null));
        until(() -> registered[0]);
        type(login, R.id.activity_login_phone_number_editText, email);
        type(login, R.id.activity_login_password_editText, "123456");
        login.findViewById(R.id.activity_login).performClick();
        return untilNextStarted(login);
    }

    /**
     * Counts the applications the gate has received, read while holding the gate's lock.
     */
    private static int applications() {
        Gate gate = GateServer.state();
        synchronized (gate) {
            return gate.applications.size();
        }
    }

    /**
     * Picks a photo for the given image view the way a user does (the media picker, the system's image, back);
     * the upload task then runs at once and its reply is handled.
     */
    private static void photo(PersonalDataActivity act, int imageView, File png) {
        act.findViewById(imageView).performClick();
        // The click must start MediaPickerActivity for a result; that same intent is answered at
        // the end, so the form matches the result to its own request.
        Intent toPicker = shadowOf(act).getNextStartedActivityForResult().intent;
        assertEquals(MediaPickerActivity.class.getName(), toPicker.getComponent().getClassName());
        MediaPickerActivity picker = Robolectric.buildActivity(MediaPickerActivity.class, toPicker).setup().get();
        // The picker in turn asks another activity for an image; answering it with RESULT_OK and
        // the PNG's file URI makes the picker finish at once with its own result.
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        assertTrue(picker.isFinishing());
        // Running async tasks inline makes the upload started by the form's result handler run
        // inside receiveResult, so this must come first; idleMainLooper then runs what the task
        // posted back to the main thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        shadowOf(act).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    /** Adds the passport and visa photos and submits; returns the gate's count of applications before it. */
    private static int applyWithTwoPhotos(PersonalDataActivity act) throws Exception {
        File png = png(act, 60, 40);
        photo(act, R.id.activity_personal_data_passport_imageView, png);
        photo(act, R.id.activity_personal_data_visa_imageView, png);
        // Counted after both uploads and before the click, so the new application sits at index
        // before in the gate's list.
        int before = applications();
        act.findViewById(R.id.activity_personal_data_submit_button).performClick();
        until(() -> applications() == before + 1);
        return before;
    }

    /** Fills every field of the form but the photos, picking from the gate's lists. */
    private static void fill(PersonalDataActivity act) {
        type(act, R.id.activity_personal_data_name_editText, "张三");
        ((RadioButton) act.findViewById(R.id.man_radiobutton)).setChecked(true);
        ((RadioButton) act.findViewById(R.id.master_radiobutton)).setChecked(true);
        type(act, R.id.activity_personal_data_identity_editText, "E12345678");
        type(act, R.id.activity_personal_data_school_editText, "北京大学");
        pick(act.findViewById(R.id.activity_personal_data_major_relativeLayout), 1); // 旅游
        pick(act.findViewById(R.id.activity_personal_data_language_relativeLayout), 0); // 英语
        pick(act.findViewById(R.id.activity_personal_data_country_button), 0); // 中国
        pick(act.findViewById(R.id.activity_personal_data_city_button), 0); // 北京
        pick(act.findViewById(R.id.activity_personal_data_district_button), 1); // 海淀区
        type(act, R.id.activity_personal_data_brief_editText, "英语口译五年");
        // The birthday picker is given only a year; the field shows a longer date, of which the
        // tests read the first four characters.
        pick(act.findViewById(R.id.activity_personal_data_age_editText), 1990);
        type(act, R.id.phone, "13800000000");
        type(act, R.id.loc, "北京");
    }

    @Test
    public void newAccountAppliesWithTwoPhotosAndSeesItWaitingForAudit() throws Exception {
        // nanoTime keeps the email unique, since every test registers a new account on the same
        // gate.
        String email = "apply" + System.nanoTime() + "@example.com";
        Intent start = registerAndLogin(email);
        assertEquals(PersonalDataActivity.class.getName(), start.getComponent().getClassName());
        // A freshly registered account is sent straight to this form with person_data set to 10.
        assertEquals(10, start.getIntExtra("person_data", 0));
        PersonalDataActivity act = Robolectric.buildActivity(PersonalDataActivity.class, start).setup().get();
        fill(act);
        // The major label is shown with a leading tab.
        assertEquals("\t旅游", text(act, R.id.activity_personal_data_major_select_textView));
        assertEquals("海淀区", text(act, R.id.activity_personal_data_district_button));
        assertEquals("1990", text(act, R.id.activity_personal_data_age_editText).substring(0, 4));

        Gate gate = GateServer.state();
        // Upload count before the photos; the two photos together add four entries.
        int uploads = gate.uploads.size();
        File png = png(act, 60, 40);
        photo(act, R.id.activity_personal_data_passport_imageView, png);
        photo(act, R.id.activity_personal_data_visa_imageView, png);
        assertEquals(uploads + 4, gate.uploads.size());

        int before = applications();
        act.findViewById(R.id.activity_personal_data_submit_button).performClick();
        until(() -> applications() == before + 1);
        JsonObject a = account(email);
        // The choices reach the gate as ids: man gives sex 1, master gives education 2, major
        // index 1 gives specialtyid 2, language and country index 0 give id 1, city index 0 gives
        // provinceid 11 and district index 1 gives cityid 112.
        synchronized (gate) {
            JsonObject app = gate.applications.get(before);
            assertEquals("张三", app.get("name").getAsString());
            assertEquals(1, app.get("sex").getAsInt());
            assertEquals(2, app.get("education").getAsInt());
            assertEquals(2, app.get("specialtyid").getAsInt());
            assertEquals(1, app.get("languageid").getAsInt());
            assertEquals(1, app.get("countryid").getAsInt());
            assertEquals(11, app.get("provinceid").getAsInt());
            assertEquals(112, app.get("cityid").getAsInt());
            assertTrue(app.get("passporturlmin").getAsString().startsWith("/upload/"));
            // visaurl begins with "/upload/", eight characters, so substring(8) is the key under
            // which the gate stored that upload.
            assertTrue(gate.uploads.containsKey(app.get("visaurl").getAsString().substring(8)));
            // Submitting moves the new account's auditstate from 0 to 1.
            assertEquals(1, a.get("auditstate").getAsInt());
        }

        // Confirming the success dialog saves the application on the phone, finishes the form and
        // starts MoreDataActivity.
        untilIosDialog().findViewById(R.id.ios_dialog_left).performClick();
        // the application is kept on the phone too, with its country
        List<p_user> saved = DataSupport.where("idcardno=?", "E12345678").find(p_user.class);
        // Every test fills the same passport number, so several rows may match; the test reads the
        // last one found.
        assertEquals(1, (int) saved.get(saved.size() - 1).getCountryid());
        assertTrue(act.isFinishing());
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(MoreDataActivity.class.getName(), next.getComponent().getClassName());

        MoreDataActivity more = Robolectric.buildActivity(MoreDataActivity.class, next).setup().get();
        // The screen loads the profile after setup, so the test waits for both the name and the
        // checking status before reading the rest.
        until(() -> "张三".equals(text(more, R.id.activity_more_data_name_textView))
                && more.getString(R.string.checking).equals(text(more, R.id.activity_more_data_check_textView)));
        assertEquals("男", text(more, R.id.activity_more_data_gender_textView));
        assertEquals("硕士", text(more, R.id.activity_more_data_education_textView));
        assertEquals("旅游", text(more, R.id.activity_more_data_major_textView));
        assertEquals("英语", text(more, R.id.activity_more_data_language_textView));
        // City and district are shown joined without a separator.
        assertEquals("北京海淀区", text(more, R.id.activity_more_data_city_textView));
        // While the application is being checked the head's right text is hidden; in the rejected
        // state it offers a resubmit instead.
        assertEquals(View.GONE, more.findViewById(R.id.head_right_text).getVisibility());
        // the back key of a screen opened after the application leads to login
        more.findViewById(R.id.head_back).performClick();
        assertEquals(LoginActivity.class.getName(), nextStartedClassName(more));
    }

    @Test
    public void missingFieldsStopTheApplicationInTheirOrderAndSendNothing() throws Exception {
        String email = "missing" + System.nanoTime() + "@example.com";
        PersonalDataActivity act = Robolectric.buildActivity(PersonalDataActivity.class, registerAndLogin(email)).setup().get();
        int before = applications();
        View submit = act.findViewById(R.id.activity_personal_data_submit_button);
        // Validation stops at the first gap, in a fixed order: name, then education, then passport
        // number.
        submit.performClick();
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        type(act, R.id.activity_personal_data_name_editText, "李四");
        // a new account's sex 0 pre-fills 女, so the sex check passes
        assertTrue(((RadioButton) act.findViewById(R.id.woman_radiobutton)).isChecked());
        submit.performClick();
        assertEquals("请选择学历", ShadowToast.getTextOfLatestToast());
        ((RadioButton) act.findViewById(R.id.doctor_radiobutton)).setChecked(true);
        submit.performClick();
        assertEquals("请填写护照号", ShadowToast.getTextOfLatestToast());

        // a birthday in the future is refused and leaves the field empty
        pick(act.findViewById(R.id.activity_personal_data_age_editText), Calendar.getInstance().get(Calendar.YEAR) + 1);
        assertEquals("请选择正确的出身年月", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(act, R.id.activity_personal_data_age_editText));

        // everything but the photos: the passport photo is asked for, then the visa photo
        fill(act);
        // Clearing the native place after fill shows that its check comes before both photo
        // checks.
        type(act, R.id.loc, "");
        submit.performClick();
        assertEquals("请输入籍贯", ShadowToast.getTextOfLatestToast());
        type(act, R.id.loc, "北京");
        submit.performClick();
        assertEquals("请上传护照照片", ShadowToast.getTextOfLatestToast());
        File png = png(act, 60, 40);
        photo(act, R.id.activity_personal_data_passport_imageView, png);
        // A picked photo shows its delete button.
        assertEquals(View.VISIBLE, act.findViewById(R.id.activity_personal_data_passport_delete_imageView).getVisibility());
        submit.performClick();
        assertEquals("请上传签证护照照片", ShadowToast.getTextOfLatestToast());
        // a deleted photo is asked for again
        act.findViewById(R.id.activity_personal_data_passport_delete_imageView).performClick();
        submit.performClick();
        assertEquals("请上传护照照片", ShadowToast.getTextOfLatestToast());
        // No refused submit reached the gate: its application count and the account's auditstate
        // of 0 are unchanged.
        assertEquals(before, applications());
        assertEquals(0, account(email).get("auditstate").getAsInt());
    }

    @Test
    public void listsClosedWithoutAChoiceKeepTheChoiceAndANewCountryAsksForTheCityAgain() throws Exception {
        PersonalDataActivity act = Robolectric.buildActivity(PersonalDataActivity.class,
                registerAndLogin("lists" + System.nanoTime() + "@example.com")).setup().get();
        fill(act);
        View city = act.findViewById(R.id.activity_personal_data_city_button);
        View district = act.findViewById(R.id.activity_personal_data_district_button);
        // Opening the language and country popups and dismissing them keeps their picks, but the
        // reopened country list makes the form ask for the city again.
        for (int list : new int[]{R.id.activity_personal_data_language_relativeLayout, R.id.activity_personal_data_country_button}) {
            popupOpenedBy(act.findViewById(list));
            latestPopup().dismiss();
        }
        act.findViewById(R.id.activity_personal_data_submit_button).performClick();
        assertEquals("请选择提供翻译服务的城市", ShadowToast.getTextOfLatestToast());
        // District index 0 gives cityid 111 here, against 112 for index 1 in the first test.
        pick(city, 0); // 北京
        pick(district, 0); // 朝阳区
        // Dismissing the district popup keeps the district just picked.
        popupOpenedBy(district);
        latestPopup().dismiss();
        int before = applyWithTwoPhotos(act);
        synchronized (GateServer.state()) {
            JsonObject app = GateServer.state().applications.get(before);
            assertEquals(1, app.get("languageid").getAsInt());
            assertEquals(1, app.get("countryid").getAsInt());
            assertEquals(11, app.get("provinceid").getAsInt());
            assertEquals(111, app.get("cityid").getAsInt());
        }
    }

    @Test
    public void rejectedApplicationIsResubmittedInUpdateModeWithTheSexKept() throws Exception {
        String email = "update" + System.nanoTime() + "@example.com";
        PersonalDataActivity act = Robolectric.buildActivity(PersonalDataActivity.class, registerAndLogin(email)).setup().get();
        fill(act);
        int before = applyWithTwoPhotos(act);
        Gate gate = GateServer.state();
        synchronized (gate) {
            account(email).addProperty("auditstate", 2); // the audit rejects it
        }

        // Built without extras, this screen shows the logged-in account and fetches its profile,
        // which later fills the resubmitted form.
        MoreDataActivity more = Robolectric.buildActivity(MoreDataActivity.class).setup().get();
        // (the layout's own head text is 重新提交 too: wait for the rejected state's status line)
        until(() -> more.getString(R.string.check_no_pass).equals(text(more, R.id.activity_more_data_check_textView))
                && "重新提交".equals(text(more, R.id.head_right_text))
                && "张三".equals(efanyiApp.getApp().getUserInfo().getName()));
        // The resubmit button starts PersonalDataActivity and finishes this screen.
        more.findViewById(R.id.head_right_text).performClick();
        Intent again = shadowOf(more).getNextStartedActivity();
        assertEquals(PersonalDataActivity.class.getName(), again.getComponent().getClassName());
        assertTrue(more.isFinishing());

        // the profile MoreDataActivity fetched pre-fills the form
        PersonalDataActivity upd = Robolectric.buildActivity(PersonalDataActivity.class, again).setup().get();
        assertEquals("张三", text(upd, R.id.activity_personal_data_name_editText));
        assertTrue(((RadioButton) upd.findViewById(R.id.man_radiobutton)).isChecked());
        assertTrue(((RadioButton) upd.findViewById(R.id.master_radiobutton)).isChecked());
        assertEquals("北京", text(upd, R.id.activity_personal_data_city_button));
        assertEquals("海淀区", text(upd, R.id.activity_personal_data_district_button));
        type(upd, R.id.activity_personal_data_school_editText, "复旦大学");
        // the summary, birthday, phone and native place are not pre-filled
        upd.findViewById(R.id.activity_personal_data_submit_button).performClick();
        // With only the school changed, the first missing field reported is the brief.
        assertEquals("请填写个人简介", ShadowToast.getTextOfLatestToast());
        type(upd, R.id.activity_personal_data_brief_editText, "英语口译六年");
        pick(upd.findViewById(R.id.activity_personal_data_age_editText), 1990);
        type(upd, R.id.phone, "13800000001");
        type(upd, R.id.loc, "上海");
        upd.findViewById(R.id.activity_personal_data_submit_button).performClick();
        // The update arrives as a second application, after the first one.
        until(() -> applications() == before + 2);
        synchronized (gate) {
            JsonObject a = account(email);
            assertEquals("复旦大学", a.get("school").getAsString());
            // Sex stays 1 from the pre-filled man button, provinceid 11 and cityid 112 from the
            // pre-filled city and district, and auditstate becomes 4.
            assertEquals(1, a.get("sex").getAsInt());
            assertEquals(11, a.get("provinceid").getAsInt());
            assertEquals(112, a.get("cityid").getAsInt());
            assertEquals(4, a.get("auditstate").getAsInt());
            // No photo was picked in update mode, yet the passport URL points at an upload, so the
            // profile's photo is sent again.
            assertTrue(gate.applications.get(before + 1).get("passporturl").getAsString().startsWith("/upload/"));
        }
        untilIosDialog().findViewById(R.id.ios_dialog_left).performClick();
        // After an update, confirming the dialog leads back to MoreDataActivity.
        assertEquals(MoreDataActivity.class.getName(), nextStartedClassName(upd));
    }

    @Test
    public void offlineAuditOpensFromTheHeadAndBackClosesIt() {
        // Opened with person_data 10 and nobody logged in, the head offers the offline audit.
        PersonalDataActivity act = Robolectric.buildActivity(PersonalDataActivity.class,
                new Intent().putExtra("person_data", 10)).setup().get();
        assertEquals("线下审核", text(act, R.id.head_right_text));
        act.findViewById(R.id.head_right_text).performClick();
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(Offline_Activity.class.getName(), next.getComponent().getClassName());
        assertTrue(act.isFinishing());
        Offline_Activity offline = Robolectric.buildActivity(Offline_Activity.class, next).setup().get();
        // Offline_Activity stays open after setup and closes on its head_finish click.
        assertFalse(offline.isFinishing());
        offline.findViewById(R.id.head_finish).performClick();
        assertTrue(offline.isFinishing());
    }
}
