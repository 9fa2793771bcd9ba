/*
 * Robolectric tests of the order records screen, opened from the personal center. The screen lists
 * a translator's billed orders in a picked date range, with their total, and pages them with a
 * pull. Each test adds orders to the gate's shared state under its lock and removes the same
 * objects in finally, so other tests see the gate as it was.
 */
package com.obrelia.activity;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.obrelia.AppTest;
import com.obrelia.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class OrderDetailsActivityTest extends AppTest {

    private static JsonObject order(int id, String state, String money, String billed) {
        // The JSON is built as text. money goes in unquoted as a JSON number, so values such as
        // 150.5 keep their decimals, and fanyimoney repeats money.
        return JsonParser.parseString("{\"orderid\": " + id + ", \"transid\": 2001, \"userid\": 1001, \"state\": \"" + state
                + "\", \"money\": " + money + ", \"fanyimoney\": " + money + ", \"unit\": \"元\", \"getbilltime\": \"" + billed + "\"}").getAsJsonObject();
    }

    @Test
    public void orderRecordsListTheBilledOrdersOfTheRangeAndTheirTotal() {
        // the translator's orders of July 2019, which no other test uses: two billed, one cancelled, one after the range
        List<JsonObject> added = new ArrayList<>();
        added.add(order(9101, "5", "300", "2019-07-02 10:00:00"));
        added.add(order(9102, "7", "999", "2019-07-10 10:00:00"));
        added.add(order(9103, "2", "150.5", "2019-07-20 10:00:00"));
        added.add(order(9104, "5", "80", "2019-08-01 10:00:00"));
        gate.Gate g = gate.GateServer.state();
        synchronized (g) {
            g.orders.addAll(added);
        }
        try {
            logIn(account("translator@example.com"));
            String balance;
            // The expected balance is the account's balance with two decimals, followed by the
            // unit.
            synchronized (g) {
                balance = String.format("%.2f", account("translator@example.com").get("balance").getAsDouble());
            }
            OrderDetailsActivity details = openFromPersonalCenter(R.id.activity_personal_center_balance_relativeLayout, OrderDetailsActivity.class);
            TextView yue = (TextView) details.findViewById(R.id.yue_text);
            until(() -> yue.getText().length() > 0);
            assertEquals(balance + "元", yue.getText().toString());

            View submit = details.findViewById(R.id.activity_order_submit);
            // With only the start picked, submit is refused with a toast and nothing is queried.
            pick(details.findViewById(R.id.start_linear), 2019, 7, 1);
            submit.performClick();
            assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());
            pick(details.findViewById(R.id.end_linear), 2019, 7, 31);
            submit.performClick();

            TextView all = (TextView) details.findViewById(R.id.all_text);
            until(() -> all.getText().length() > 0);
            // The total is 300 + 150.5 = 450.5. Order 9102 is left out by its state 7 and 9104 by
            // a bill time after the range, while 9103 counts despite its state 2.
            assertEquals("450.5元", all.getText().toString());
            ListView list = ((PullToRefreshListView) details.findViewById(R.id.activity_order_list)).getRefreshableView();
            ListAdapter rows = adapter(list);
            assertEquals(2, rows.getCount());
            View row = rows.getView(0, null, list);
            // The first row is 9103, the later-billed of the two, so rows run newest first.
            assertEquals("9103", text(row, R.id.item_order_number));
            assertEquals("150.5元", text(row, R.id.item_order_money_pay));
            assertEquals("150.5元", text(row, R.id.item_order_money));
        } finally {
            synchronized (g) {
                g.orders.removeAll(added);
            }
        }
    }

    @Test
    public void aPullAddsTheNextPageAndANewQueryAsksForItsFirstPage() {
        List<JsonObject> added = new ArrayList<>();
        // Eleven orders of 100 each, billed on days 11 to 21 of one month: one more than a page
        // holds.
        for (int i = 1; i <= 11; i++) added.add(order(9200 + i, "5", "100", "2018-01-" + (10 + i) + " 10:00:00"));
        gate.Gate g = gate.GateServer.state();
        synchronized (g) {
            g.orders.addAll(added);
        }
        try {
            logIn(account("translator@example.com"));
            OrderDetailsActivity details = openFromPersonalCenter(R.id.activity_personal_center_balance_relativeLayout, OrderDetailsActivity.class);
            PullToRefreshListView pull = (PullToRefreshListView) details.findViewById(R.id.activity_order_list);
            pull.setRefreshing(); // before a query there is nothing to pull
            untilAnswered();
            // With no query made yet, the pull leaves the total empty.
            assertEquals("", text(details, R.id.all_text));
            pick(details.findViewById(R.id.start_linear), 2018, 1, 1);
            pick(details.findViewById(R.id.end_linear), 2018, 1, 31);
            details.findViewById(R.id.activity_order_submit).performClick();
            until(() -> adapter(pull) != null && adapter(pull).getCount() == 10);
            pull.setRefreshing(); // page 2 of the range: the 11th row, below the first 10
            until(() -> adapter(pull).getCount() == 11);
            details.findViewById(R.id.activity_order_submit).performClick();
            untilAnswered();
            // Submitting again asks for page 1, so the list drops back to 10 rows instead of
            // keeping 11.
            assertEquals(10, adapter(pull).getCount());
        } finally {
            synchronized (g) {
                g.orders.removeAll(added);
            }
        }
    }
}
