/*
 * Robolectric test of the fee schedule. TimeActivity requires a country and then an interpreter
 * type before it starts ChargeActivity. ChargeActivity lists the rate bands for that type and
 * country. A second run first removes a country's fee unit from the gate's reference data, to
 * check that the rule price then shows without a unit. The removed unit is restored in a finally
 * block, so the gate state stays as it was for other tests.
 */
package com.obrelia.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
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
        // Once a country is picked, the second country text view is hidden.
        assertEquals(View.GONE, time.findViewById(R.id.counter_country_textViews).getVisibility());
        submit.performClick();
        assertEquals("请选择口译员", ShadowToast.getTextOfLatestToast());
        assertNull(nextStartedActivity(time));
        time.findViewById(R.id.senior_interpreter).performClick();
        // The selected marker appears under the chosen senior interpreter.
        assertEquals(View.VISIBLE, time.findViewById(R.id.calculator_expert_selected).getVisibility());
        submit.performClick();

        Intent intent = nextStartedActivity(time);
        assertEquals(ChargeActivity.class.getName(), intent.getComponent().getClassName());
        ChargeActivity charge = Robolectric.buildActivity(ChargeActivity.class, intent).setup().get();
        ListView listView = (ListView) charge.findViewById(R.id.listview_time);
        until(() -> listView.getAdapter() != null);
        // China's senior interpreter rules: three time bands
        assertEquals(3, listView.getAdapter().getCount());
        // Row 2 is the last of the three bands, 18:00 to 24:00, at 180.
        View row = listView.getAdapter().getView(2, null, listView);
        assertEquals("18:00-24:00", text(row, R.id.text_time));
        assertEquals("180元", text(row, R.id.text_one_price));

        // a country whose fee unit is not set (美国's, taken away): the hour list comes back empty, the rule shows without a unit
        JsonArray units = gate.GateServer.state().ref.getAsJsonArray("units");
        JsonElement usa;
        synchronized (gate.GateServer.state()) {
            usa = units.remove(1);
        }
        // The unit is added back whatever happens. It goes to the end of the array rather than
        // back to index 1.
        try {
            pick(time.findViewById(R.id.counter_country), 1);
            time.findViewById(R.id.interpreter).performClick();
            submit.performClick();
            ChargeActivity noUnit = Robolectric.buildActivity(ChargeActivity.class, nextStartedActivity(time)).setup().get();
            ListView rules = (ListView) noUnit.findViewById(R.id.listview_time);
            until(() -> rules.getAdapter() != null);
            // The price "30" is shown with no unit appended.
            assertEquals("30", text(rules.getAdapter().getView(0, null, rules), R.id.text_one_price));
        } finally {
            synchronized (gate.GateServer.state()) {
                units.add(usa);
            }
        }
    }
}
