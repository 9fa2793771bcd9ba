/*
 * Walks the training flow: the lesson list loaded from the gate, a lesson's detail page, the
 * three-question quiz and its pass or fail outcome. quiz waits for the questions to load, and
 * answer picks options by their label and submits. The tests then read the account's istrain value
 * from the gate and check the screen started next. A failed quiz passes its questions to the
 * answer screen as a parcelable list under "LIST". settle calls untilAnswered after every test.
 */
package com.obrelia.activity.peixun;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.obrelia.AppTest;
import com.obrelia.MainActivity;
import com.obrelia.R;
import com.obrelia.http.bean.FindTrainAppBean;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Training: the lessons, a lesson's text, the quiz and its result. */
public class TrainingTest extends AppTest {

    /** Starts the quiz and waits for the gate's questions. */
    private static TextActivity quiz(Intent intent) {
        TextActivity quiz = Robolectric.buildActivity(TextActivity.class, intent).setup().get();
        ListView list = quiz.findViewById(R.id.text_list);
        // Exactly three questions are expected, matching the seeded quiz.
        until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        return quiz;
    }

    /** Picks, per question, the option with the given text, then submits. */
    private static void answer(TextActivity quiz, String... options) {
        ListView list = quiz.findViewById(R.id.text_list);
        for (int i = 0; i < options.length; i++) {
            // Rows are drawn anew through getView with no recycled view. The tests rely on a click
            // on such a row being recorded by the quiz.
            RadioGroup group = list.getAdapter().getView(i, null, list).findViewById(R.id.text_g);
            for (int j = 0; j < group.getChildCount(); j++)
                if (((RadioButton) group.getChildAt(j)).getText().toString().equals(options[i])) group.getChildAt(j).performClick();
        }
        // Submitting happens once, after every pick has been made.
        quiz.findViewById(R.id.text_bt).performClick();
    }

    @After
    public void settle() {
        untilAnswered();
    }

    @Test
    public void passingTheQuizEndsTrainingAndOpensHome() {
        JsonObject me = newTranslator("istrain", 0);
        logIn(me);
        PeiXunListActivity lessons = Robolectric.buildActivity(PeiXunListActivity.class).setup().get();
        ListView list = ((PullToRefreshListView) lessons.findViewById(R.id.peixun_list)).getRefreshableView();
        Adapter rows = adapter(list);
        // Two lessons are seeded; the wait covers their asynchronous load.
        until(() -> rows.getCount() == 2);
        assertEquals("接单流程", text(rows.getView(0, null, list), R.id.title));

        // a lesson (list position 1, below the refresh header) opens its text
        list.performItemClick(rows.getView(0, null, list), 1, 0);
        // The first row's Intent carries lesson ID 1.
        Intent lesson = shadowOf(lessons).getNextStartedActivity();
        assertEquals(1, lesson.getIntExtra("ID", 0));
        WebView web = Robolectric.buildActivity(PeiXunDetailActivity.class, lesson).setup().get().findViewById(R.id.peixun_web);
        // The page fills the WebView through loadDataWithBaseURL, so the test waits for that call
        // and then checks the lesson heading in its data.
        until(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<h3>接单流程</h3>"));

        lessons.findViewById(R.id.peixun_bt).performClick();
        // The quiz is built from the Intent the lesson list's button started.
        TextActivity quiz = quiz(shadowOf(lessons).getNextStartedActivity());
        ListView questions = quiz.findViewById(R.id.text_list);
        View first = questions.getAdapter().getView(0, null, questions);
        assertEquals("1、即时订单如何接单？", text(first, R.id.text_title));
        // Option order within a group is fixed: 签单 is the second button of the first question.
        assertEquals("签单", ((RadioButton) ((RadioGroup) first.findViewById(R.id.text_g)).getChildAt(1)).getText().toString());
        // All three picks are right; the last test shows that 2 of 3 right is already enough.
        answer(quiz, "提交计时单", "提前取消订单", "不可以");

        Dialog passed = untilIosDialog();
        assertEquals("恭喜您通过培训考试", ShadowToast.getTextOfLatestToast());
        // Passing sets istrain to "1" on the gate.
        assertEquals("1", field(me, "istrain"));
        passed.findViewById(R.id.ios_dialog_left).performClick();
        // (with istrain 1 home keeps the translator: MainActivityTest.enoughBalanceAndTrainingDoneLeaveTheTranslatorHome)
        assertEquals(MainActivity.class.getName(), nextStartedClassName(quiz));
    }

    @Test
    public void failingTheQuizShowsTheAnswers() {
        JsonObject me = newTranslator("istrain", 0);
        logIn(me);
        // A null Intent opens the quiz directly, not from the lesson list.
        TextActivity quiz = quiz(null);
        // 不可以 (right) is picked first, then 可以 on the row drawn again: only the last pick counts
        ListView questions = quiz.findViewById(R.id.text_list);
        ((RadioGroup) questions.getAdapter().getView(2, null, questions).findViewById(R.id.text_g)).getChildAt(1).performClick();
        // Only 提交计时单 is right here: 不去也不通知 is wrong and 可以 overrides the earlier right pick. That
        // makes 1 of 3, below the pass mark of 2.
        answer(quiz, "提交计时单", "不去也不通知", "可以");
        untilToast("您未通过测试，请仔细核对正确答案后重新开始测试");
        assertEquals("0", field(me, "istrain"));
        assertTrue(quiz.isFinishing());

        Intent intent = shadowOf(quiz).getNextStartedActivity();
        ArrayList<FindTrainAppBean.DataEntity> sent = intent.getParcelableArrayListExtra("LIST");
        assertEquals(3, sent.size());
        // The sent list holds all three questions together with the option flags the answer screen
        // receives.
        assertTrue(sent.get(1).getAnlist().get(1).isC());
        AnsActivity answers = Robolectric.buildActivity(AnsActivity.class, intent).setup().get();
        assertEquals("返回培训", text(answers, R.id.text_bt));
        // AnsActivity keeps the questions whose right option was chosen (as its comment says), marked and locked
        ListView list = answers.findViewById(R.id.text_list);
        // Of the three questions only the first was answered right, so one row remains.
        assertEquals(1, list.getAdapter().getCount());
        RadioGroup group = list.getAdapter().getView(0, null, list).findViewById(R.id.text_g);
        RadioButton right = (RadioButton) group.getChildAt(0), other = (RadioButton) group.getChildAt(1);
        assertTrue(right.isChecked());
        assertFalse(right.isEnabled());
        // The right option is drawn in green and the other option in button_color.
        assertEquals(answers.getResources().getColor(R.color.green), right.getCurrentTextColor());
        assertEquals(answers.getResources().getColor(R.color.button_color), other.getCurrentTextColor());
    }

    @Test
    public void reachingThePassMarkExactlyPasses() {
        // the seed's pass mark is 2 right answers of 3
        JsonObject me = newTranslator("istrain", 0);
        logIn(me);
        TextActivity quiz = quiz(null);
        // 签单 is wrong for question 1 while the other two picks are right, so exactly 2 of 3 meets
        // the mark.
        answer(quiz, "签单", "提前取消订单", "不可以");
        untilIosDialog();
        assertEquals("1", field(me, "istrain"));
    }
}
