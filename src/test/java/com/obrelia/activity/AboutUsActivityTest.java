/*
 * Robolectric tests of the about-us screen. Each row opens RegistrationProtocolActivity with a
 * page number in the "jump_activity" extra. Each share button in the share dialog closes the
 * dialog and leads to a toast naming the platform it tried. A share cancelled on the platform's
 * side leads to its own toast. The share dialog is reopened for every button, because each button
 * dismisses it.
 */
package com.obrelia.activity;

import android.app.Dialog;
import android.content.Intent;

import com.obrelia.AppTest;
import com.obrelia.R;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class AboutUsActivityTest extends AppTest {

    @Test
    public void rowsOpenTheirTextPages() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        int[] rows = {R.id.activity_about_us_relativeLayout, R.id.activity_about_us_terms_of_service_relativeLayout,
                R.id.activity_about_us_accounting_rules_relativeLayout};
        // These run parallel to rows: row i must open page pages[i]. For example, the
        // terms-of-service row must open page 3.
        int[] pages = {1, 3, 4};
        for (int i = 0; i < rows.length; i++) {
            about.findViewById(rows[i]).performClick();
            Intent next = shadowOf(about).getNextStartedActivity();
            assertEquals(RegistrationProtocolActivity.class.getName(), next.getComponent().getClassName());
            // The default of 0 matches none of the expected pages, so a missing extra fails here.
            assertEquals(pages[i], next.getIntExtra("jump_activity", 0));
        }
    }

    @Test
    public void eachPlatformsShareAnswerIsToasted() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        int[] buttons = {R.id.weixing, R.id.activity_about_us_dialog_friend, R.id.qq, R.id.zone,
                R.id.activity_about_us_dialog_sin};
        String[] platforms = {"Wechat", "WechatMoments", "QQ", "QZone", "SinaWeibo"};
        for (int i = 0; i < buttons.length; i++) {
            // The share dialog is opened again on every pass, because the previous button click
            // dismissed it.
            about.findViewById(R.id.activity_about_us_share_relativeLayout).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(buttons[i]).performClick();
            assertFalse(dialog.isShowing());
            // The toast is posted through the main looper, so it is run before its text is read.
            ShadowLooper.idleMainLooper();
            assertEquals("分享失败啊无网络，无法分享到" + platforms[i], ShadowToast.getTextOfLatestToast());
        }
        about.findViewById(R.id.activity_about_us_share_relativeLayout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.activity_about_us_dialog_cancel_button).performClick();
        assertFalse(dialog.isShowing());

        // a share the user cancels on the platform's side
        about.onCancel(ShareSDK.getPlatform(QQ.NAME), 0);
        ShadowLooper.idleMainLooper();
        assertEquals("分享已取消", ShadowToast.getTextOfLatestToast());
    }
}
