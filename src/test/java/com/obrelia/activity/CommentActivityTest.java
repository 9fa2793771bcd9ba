/*
 * Robolectric test of the feedback mode of the comment screen. The screen is opened with comment
 * extra 2, which gives the feedback title and hides the rating bar. Input made only of digits or
 * only of spaces is refused with a toast and never reaches the gate. Valid text is stored in the
 * gate's feedback list under the user's id, and the screen closes.
 */
package com.obrelia.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.obrelia.AppTest;
import com.obrelia.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import gate.Gate;
import gate.GateServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class CommentActivityTest extends AppTest {

    /**
     * Collects the content of the gate's feedback entries whose userid matches, in stored order,
     * while holding the gate's lock.
     */
    private static List<String> feedbackOf(String userid) {
        Gate g = GateServer.state();
        synchronized (g) {
            List<String> l = new ArrayList<>();
            for (JsonObject f : g.feedback) if (f.get("userid").getAsString().equals(userid)) l.add(f.get("content").getAsString());
            return l;
        }
    }

    @Test
    public void sendsFeedbackAndRefusesDigitsAndSpaces() {
        JsonObject account = newTranslator();
        String me = field(account, "userid");
        logIn(account);
        CommentActivity comment = Robolectric.buildActivity(CommentActivity.class,
                new Intent().putExtra("comment", 2)).setup().get();
        assertEquals("用户反馈", text(comment, R.id.head_title));
        assertEquals(View.GONE, comment.findViewById(R.id.activity_comment_rating_bar_relativeLayout).getVisibility());
        EditText input = comment.findViewById(R.id.activity_comment_editText);
        View submit = comment.findViewById(R.id.head_right_text);

        // Each pair holds an input and the toast that must refuse it.
        String[][] refused = {{"2024", "信息不许全为数字"}, {"   ", "信息不许全为空格"}};
        for (String[] r : refused) {
            input.setText(r[0]);
            submit.performClick();
            assertEquals(r[1], ShadowToast.getTextOfLatestToast());
        }
        // The refused inputs left nothing on the gate.
        assertEquals(0, feedbackOf(me).size());
        assertFalse(comment.isFinishing());

        input.setText("希望增加夜间订单");
        submit.performClick();
        // The screen closes only after the gate answers, which happens off the test thread, so the
        // test waits for it.
        until(comment::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.singletonList("希望增加夜间订单"), feedbackOf(me));
    }
}
