/*
 * Robolectric test of the date-plan screen and of the remark screen it leads to. The arrows move
 * the shown month, which is checked against English month names from Calendar. The morning and
 * afternoon choices exclude each other. The list shows a header row and three plans. The head
 * button opens AddRemarkActivity, which refuses empty input and closes once text is entered.
 */
package com.obrelia.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.obrelia.AppTest;
import com.obrelia.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class DateSelectActivityTest extends AppTest {

    /**
     * Takes the first of the current month and adds the offset with Calendar.add, which carries
     * into the year. For example, -1 from any day in January gives December of the previous year
     * as "December" plus that year.
     */
    private static String month(int offset) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.add(Calendar.MONTH, offset);
        return cal.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.ENGLISH) + " " + cal.get(Calendar.YEAR);
    }

    @Test
    public void datePlanShowsTheMonthItsArrowsMoveTheTimeChoicesAndThePlans() {
        DateSelectActivity date = Robolectric.buildActivity(DateSelectActivity.class).setup().get();
        TextView monthText = (TextView) date.findViewById(R.id.activity_date_select_month_text_view);
        assertEquals(month(0), monthText.getText().toString());
        // One step right gives +1; the two left steps that follow give a net -1.
        date.findViewById(R.id.activity_date_select_right).performClick();
        assertEquals(month(1), monthText.getText().toString());
        date.findViewById(R.id.activity_date_select_left).performClick();
        date.findViewById(R.id.activity_date_select_left).performClick();
        assertEquals(month(-1), monthText.getText().toString());

        RadioButton morning = (RadioButton) date.findViewById(R.id.activity_date_select_time_morning);
        RadioButton afternoon = (RadioButton) date.findViewById(R.id.activity_date_select_time_afternoon);
        // After both clicks only the afternoon choice stays checked, so clicking one choice
        // unchecks the other.
        morning.performClick();
        afternoon.performClick();
        assertTrue(afternoon.isChecked());
        assertFalse(morning.isChecked());

        // the header row, then the three plans
        ListView list = (ListView) date.findViewById(R.id.activity_date_select_list);
        // Four rows: the header plus three plans.
        assertEquals(4, list.getAdapter().getCount());
        View last = list.getAdapter().getView(3, null, list);
        assertEquals("10.19-10.22", text(last, R.id.item_date_plan_date));
        assertEquals("i need to do 2", text(last, R.id.item_date_plan_need));
        // The last plan row hides its divider line.
        assertEquals(View.GONE, last.findViewById(R.id.item_date_plan_line).getVisibility());

        date.findViewById(R.id.head_right_text).performClick();
        Intent intent = nextStartedActivity(date);
        assertEquals(AddRemarkActivity.class.getName(), intent.getComponent().getClassName());
        AddRemarkActivity remark = Robolectric.buildActivity(AddRemarkActivity.class, intent).setup().get();
        remark.findViewById(R.id.head_right_text).performClick();
        // Empty remark input is refused, and the screen stays open.
        assertEquals("输入不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(remark.isFinishing());
        type(remark, R.id.activity_add_remark_input_editText, "带护照");
        remark.findViewById(R.id.head_right_text).performClick();
        assertTrue(remark.isFinishing());
    }
}
