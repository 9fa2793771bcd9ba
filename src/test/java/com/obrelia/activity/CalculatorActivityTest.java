/*
 * Robolectric tests of the fee calculator and its result list. The calculator collects a country,
 * an interpreter type, a start and end date and a tip, then starts TimelistActivity.
 * TimelistActivity fetches the rate slots for that range and shows each slot with the sum, the tip
 * and the total. Submit checks the inputs in a fixed order and names only the first one missing. A
 * zero tip hides the tip and total lines.
 */
package com.obrelia.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.obrelia.AppTest;
import com.obrelia.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class CalculatorActivityTest extends AppTest {

    @Test
    public void calculatorListsTheSlotsOfTheRangeWithSumTipAndTotal() {
        logIn(account("translator@example.com"));
        calculatorActivity calc = openFromPersonalCenter(R.id.activity_personal_calculator_relativeLayout, calculatorActivity.class);

        calc.findViewById(R.id.calculator_interpreter).performClick();
        pick(calc.findViewById(R.id.counter_country), 0);
        assertEquals("中国", text(calc, R.id.counter_country_textView));
        // The range covers one day: from day 1 to day 2 of the same month.
        pick(calc.findViewById(R.id.start_linear), 2025, 5, 1);
        pick(calc.findViewById(R.id.end_linear), 2025, 5, 2);
        calc.findViewById(R.id.calculator_tip_10).performClick();
        calc.findViewById(R.id.activity_submit_button).performClick();

        Intent intent = nextStartedActivity(calc);
        assertEquals(TimelistActivity.class.getName(), intent.getComponent().getClassName());
        TimelistActivity list = Robolectric.buildActivity(TimelistActivity.class, intent).setup().get();
        ListView listView = (ListView) list.findViewById(R.id.listview_time);
        until(() -> listView.getAdapter() != null);

        // the day is split at the borders of China's interpreter rules: 8 h at 120, 10 h at 80, 6 h at 100
        assertEquals(3, listView.getAdapter().getCount());
        // Row 1 is the middle band, 08:00 to 18:00: 10 hours at 80 gives ￥800.
        View row = listView.getAdapter().getView(1, null, listView);
        assertEquals("05-01 08:00-05-01 18:00", text(row, R.id.text_time));
        assertEquals("10", text(row, R.id.text_times));
        assertEquals("80.00", text(row, R.id.text_one_price));
        assertEquals("￥800元", text(row, R.id.text_price));
        assertEquals("2360.00元", text(list, R.id.activity_mokeny_text));
        assertEquals("小费: 236.00元", text(list, R.id.activity_tip_text));
        assertEquals("总计: 2596.00元", text(list, R.id.activity_all_text));
    }

    @Test
    public void submitNamesWhatIsMissingInOrder() {
        // No login is needed here: the checks run before anything is sent.
        calculatorActivity calc = Robolectric.buildActivity(calculatorActivity.class).setup().get();
        View submit = calc.findViewById(R.id.activity_submit_button);
        submit.performClick();
        assertEquals("请选择国家", ShadowToast.getTextOfLatestToast());
        pick(calc.findViewById(R.id.counter_country), 1);
        submit.performClick();
        assertEquals("请选择口译员", ShadowToast.getTextOfLatestToast());
        calc.findViewById(R.id.calculator_senior_interpreter).performClick();
        pick(calc.findViewById(R.id.start_linear), 2025, 5, 1);
        // A start without an end still counts as a missing time, and no screen is started.
        submit.performClick();
        assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());
        assertNull(nextStartedActivity(calc));
        pick(calc.findViewById(R.id.end_linear), 2025, 5, 3);
        submit.performClick();
        Intent intent = nextStartedActivity(calc);
        // Choosing the senior interpreter sends type "3", and picking country index 1 sends id
        // "2". No tip button was clicked, so the tip is "0".
        assertEquals("3", intent.getStringExtra("people_type"));
        assertEquals("2", intent.getStringExtra("country_id"));
        assertEquals("0", intent.getStringExtra("tip"));
    }

    @Test
    public void tipZeroHidesTipAndTotal() {
        // Starts the list directly with the extras the calculator sends: type "2", country "2" and
        // a range of 2.5 hours.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TimelistActivity.class)
                .putExtra("people_type", "2").putExtra("country_id", "2")
                .putExtra("start_time", "2025-05-01 09:00").putExtra("end_time", "2025-05-01 11:30").putExtra("tip", "0");
        TimelistActivity list = Robolectric.buildActivity(TimelistActivity.class, intent).setup().get();
        ListView listView = (ListView) list.findViewById(R.id.listview_time);
        until(() -> listView.getAdapter() != null);
        // The 2.5 hours fall into one slot, and 75.00 means a rate of 30 per hour (75 / 2.5). With
        // tip "0", the tip and total lines are hidden.
        assertEquals(1, listView.getAdapter().getCount());
        assertEquals("75.00美元", text(list, R.id.activity_mokeny_text));
        assertEquals(View.GONE, list.findViewById(R.id.activity_tip_text).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.activity_all_text).getVisibility());
    }
}
