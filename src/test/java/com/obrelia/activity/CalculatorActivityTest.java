package com.obrelia.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obrelia.AppTest;
import com.obrelia.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class CalculatorActivityTest extends AppTest {

    static void login() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.activity_login_phone_number_editText)).setText("translator@example.com");
        ((EditText) login.findViewById(R.id.activity_login_password_editText)).setText("123456");
        login.findViewById(R.id.activity_login).performClick();
        until(login::isFinishing);
    }

    static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Clicks the view, waits for the popup it opens and confirms it with the given picker values. */
    static void pick(View opener, int... values) {
        PopupWindow before = latestPopup();
        opener.performClick();
        until(() -> latestPopup() != before && latestPopup().isShowing());
        ViewGroup root = (ViewGroup) latestPopup().getContentView();
        ViewGroup pickers = values.length == 1 ? root : (ViewGroup) root.getChildAt(1);
        for (int i = 0; i < values.length; i++) {
            ((NumberPicker) pickers.getChildAt(values.length == 1 ? 1 : i)).setValue(values[i]);
        }
        root.getChildAt(0).performClick();
    }

    static Intent next(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void calculatorListsTheSlotsOfTheRangeWithSumTipAndTotal() {
        login();
        PersonalCenterActivity centre = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        centre.findViewById(R.id.activity_personal_calculator_relativeLayout).performClick();
        calculatorActivity calc = Robolectric.buildActivity(calculatorActivity.class, next(centre)).setup().get();

        calc.findViewById(R.id.calculator_interpreter).performClick();
        pick(calc.findViewById(R.id.counter_country), 0);
        assertEquals("中国", ((TextView) calc.findViewById(R.id.counter_country_textView)).getText().toString());
        pick(calc.findViewById(R.id.start_linear), 2025, 5, 1);
        pick(calc.findViewById(R.id.end_linear), 2025, 5, 2);
        calc.findViewById(R.id.calculator_tip_10).performClick();
        calc.findViewById(R.id.activity_submit_button).performClick();

        Intent intent = next(calc);
        assertEquals(TimelistActivity.class.getName(), intent.getComponent().getClassName());
        TimelistActivity list = Robolectric.buildActivity(TimelistActivity.class, intent).setup().get();
        ListView listView = (ListView) list.findViewById(R.id.listview_time);
        until(() -> listView.getAdapter() != null);

        // the day is split at the borders of China's interpreter rules: 8 h at 120, 10 h at 80, 6 h at 100
        assertEquals(3, listView.getAdapter().getCount());
        View row = listView.getAdapter().getView(1, null, listView);
        assertEquals("05-01 08:00-05-01 18:00", ((TextView) row.findViewById(R.id.text_time)).getText().toString());
        assertEquals("10", ((TextView) row.findViewById(R.id.text_times)).getText().toString());
        assertEquals("80.00", ((TextView) row.findViewById(R.id.text_one_price)).getText().toString());
        assertEquals("￥800元", ((TextView) row.findViewById(R.id.text_price)).getText().toString());
        assertEquals("2360.00元", ((TextView) list.findViewById(R.id.activity_mokeny_text)).getText().toString());
        assertEquals("小费: 236.00元", ((TextView) list.findViewById(R.id.activity_tip_text)).getText().toString());
        assertEquals("总计: 2596.00元", ((TextView) list.findViewById(R.id.activity_all_text)).getText().toString());
    }

    @Test
    public void submitNamesWhatIsMissingInOrder() {
        calculatorActivity calc = Robolectric.buildActivity(calculatorActivity.class).setup().get();
        View submit = calc.findViewById(R.id.activity_submit_button);
        submit.performClick();
        assertEquals("请选择国家", ShadowToast.getTextOfLatestToast());
        pick(calc.findViewById(R.id.counter_country), 1);
        submit.performClick();
        assertEquals("请选择口译员", ShadowToast.getTextOfLatestToast());
        calc.findViewById(R.id.calculator_senior_interpreter).performClick();
        pick(calc.findViewById(R.id.start_linear), 2025, 5, 1);
        submit.performClick();
        assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());
        assertNull(next(calc));
        pick(calc.findViewById(R.id.end_linear), 2025, 5, 3);
        submit.performClick();
        Intent intent = next(calc);
        assertEquals("3", intent.getStringExtra("people_type"));
        assertEquals("2", intent.getStringExtra("country_id"));
        assertEquals("0", intent.getStringExtra("tip"));
    }

    @Test
    public void tipZeroHidesTipAndTotal() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TimelistActivity.class)
                .putExtra("people_type", "2").putExtra("country_id", "2")
                .putExtra("start_time", "2025-05-01 09:00").putExtra("end_time", "2025-05-01 11:30").putExtra("tip", "0");
        TimelistActivity list = Robolectric.buildActivity(TimelistActivity.class, intent).setup().get();
        ListView listView = (ListView) list.findViewById(R.id.listview_time);
        until(() -> listView.getAdapter() != null);
        assertEquals(1, listView.getAdapter().getCount());
        assertEquals("75.00美元", ((TextView) list.findViewById(R.id.activity_mokeny_text)).getText().toString());
        assertEquals(View.GONE, list.findViewById(R.id.activity_tip_text).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.activity_all_text).getVisibility());
    }
}
