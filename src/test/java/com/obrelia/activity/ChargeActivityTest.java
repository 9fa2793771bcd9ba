package com.obrelia.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.obrelia.AppTest;
import com.obrelia.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class ChargeActivityTest extends AppTest {

    @Test
    public void feeScheduleListsTheRulesOfTypeAndCountryWithTheUnit() {
        TimeActivity time = Robolectric.buildActivity(TimeActivity.class).setup().get();
        View submit = time.findViewById(R.id.activity_submit_button);
        submit.performClick();
        assertEquals("请选择国家", ShadowToast.getTextOfLatestToast());
        pick(time.findViewById(R.id.counter_country), 0);
        assertEquals("中国", text(time, R.id.counter_country_textView));
        assertEquals(View.GONE, time.findViewById(R.id.counter_country_textViews).getVisibility());
        submit.performClick();
        assertEquals("请选择口译员", ShadowToast.getTextOfLatestToast());
        assertNull(nextStartedActivity(time));
        time.findViewById(R.id.senior_interpreter).performClick();
        assertEquals(View.VISIBLE, time.findViewById(R.id.calculator_expert_selected).getVisibility());
        submit.performClick();

        Intent intent = nextStartedActivity(time);
        assertEquals(ChargeActivity.class.getName(), intent.getComponent().getClassName());
        ChargeActivity charge = Robolectric.buildActivity(ChargeActivity.class, intent).setup().get();
        ListView listView = (ListView) charge.findViewById(R.id.listview_time);
        until(() -> listView.getAdapter() != null);
        // China's senior interpreter rules: three time bands
        assertEquals(3, listView.getAdapter().getCount());
        View row = listView.getAdapter().getView(2, null, listView);
        assertEquals("18:00-24:00", text(row, R.id.text_time));
        assertEquals("180元", text(row, R.id.text_one_price));
    }
}
