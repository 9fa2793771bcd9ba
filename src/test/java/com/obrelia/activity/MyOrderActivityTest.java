/*
 * Robolectric tests of the my-orders screen and the order details it opens. The first test takes
 * one order from grab, through the customer's and then the translator's confirmation and the
 * comment, to finished. It moves the gate's state by hand for the customer's steps and reloads the
 * list with pause and resume. The second test seeds orders in each state and checks tab badges,
 * filtering, paging and the details intent. The helpers read the list's rows and a tab's badge
 * number straight from the widgets, and every change to the gate's state is made under its lock.
 */
package com.obrelia.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.RatingBar;

import com.bm.base.widget.RedRadioButton;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.obrelia.R;
import com.obrelia.AppTest;
import com.obrelia.http.bean.FindOrderListAppDataBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MyOrderActivityTest extends AppTest {

    @Test
    public void grabbedOrderGoesThroughConfirmAndCommentToFinished() throws Exception {
        JsonObject me = newTranslator();
        gate.Gate g = gate.GateServer.state();
        JsonObject request;
        synchronized (g) {
            // a customer publishes an instant request
            request = g.requests.get(0).deepCopy();
            request.addProperty("maketransid", 4000 + g.accounts.size());
            request.addProperty("userid", 1001);
            request.addProperty("istimely", "1");
            g.requests.add(request);
        }
        logIn(me);

        // grab it from the home gallery
        card(home(request), request).findViewById(R.id.item_main_submit).performClick();
        // State 2 is the state the unfinished tab lists.
        until(() -> orderOf(me) != null);
        JsonObject order = orderOf(me);
        assertEquals("2", field(order, "state"));

        // my orders: shown once, under 未完成 with its badge
        ActivityController<MyOrderActivity> orders = Robolectric.buildActivity(MyOrderActivity.class).setup();
        MyOrderActivity list = orders.get();
        // Waiting on both the badge and the row count keeps the checks below from running against
        // a half-loaded list.
        until(() -> badge(list, R.id.activity_my_order_unfinished_radioButton) == 1 && rows(list).size() == 1);
        assertEquals(1, rows(list).size());
        assertEquals(0, badge(list, R.id.activity_my_order_confirm_radioButton));
        View row = row(list, 0);
        assertEquals("订单进行中", text(row, R.id.item_my_order_confirmed_textView));
        ((View) list.findViewById(R.id.activity_my_order_unfinished_radioButton)).performClick();
        // Tapping the tab again must still list the order once, not twice.
        until(() -> rows(list).size() == 1);

        // the customer confirms the service is done
        synchronized (g) {
            // order is the gate's own object, so setting state 3 and userconfirm here is what the
            // app reads on its next request.
            order.addProperty("state", "3");
            order.addProperty("userconfirm", "1");
        }
        // Pausing and resuming reloads the list and the badges, which is how the new state reaches
        // the screen.
        orders.pause().resume();
        until(() -> badge(list, R.id.activity_my_order_confirm_radioButton) == 1);
        ((View) list.findViewById(R.id.activity_my_order_confirm_radioButton)).performClick();
        until(() -> rows(list).size() == 1 && "3".equals(rows(list).get(0).getState()));
        DetermineOrderDetailsActivity details = open(list);
        Button confirm = details.findViewById(R.id.activity_determine_order_details_confirm_order_button);
        assertEquals("确认完成订单", confirm.getText().toString());
        confirm.performClick();
        // The translator's confirmation moves the order to state 4 and shows a dialog.
        until(() -> "4".equals(field(order, "state")) && iosDialog() != null);
        assertEquals("已确认完成订单", dialogMessage());

        // then comment on the customer
        orders.pause().resume();
        ((View) list.findViewById(R.id.activity_my_order_evaluate_radioButton)).performClick();
        until(() -> rows(list).size() == 1 && "4".equals(rows(list).get(0).getState()));
        details = open(list);
        ((RatingBar) details.findViewById(R.id.activity_determine_order_details_rating_bar)).setRating(4);
        type(details, R.id.activity_determine_order_details_comment_editText, "守时，沟通顺畅");
        details.findViewById(R.id.activity_determine_order_details_comment_button).performClick();
        until(() -> "5".equals(field(order, "state")));
        synchronized (g) {
            // The comment is found by orderid. Its userid is the customer it is about, and its
            // fromid is the translator who wrote it.
            JsonObject comment = g.comments.stream().filter(c -> c.has("orderid") && c.get("orderid").getAsString().equals(order.get("orderid").getAsString()))
                    .findFirst().get();
            assertEquals(1001, comment.get("userid").getAsInt());
            assertEquals(me.get("userid").getAsInt(), comment.get("fromid").getAsInt());
            assertEquals(4, comment.get("starlevel").getAsInt());
            assertEquals("守时，沟通顺畅", comment.get("content").getAsString());
        }

        // finished
        orders.pause().resume();
        ((View) list.findViewById(R.id.activity_my_order_finish_radioButton)).performClick();
        until(() -> rows(list).size() == 1 && "5".equals(rows(list).get(0).getState()));
        assertEquals("已完成", text(row(list, 0), R.id.item_my_order_confirmed_textView));
    }

    @Test
    public void tabsListTheirStatesOnceAndPagingStartsOverOnResume() throws Exception {
        JsonObject me = newTranslator();
        // Twelve finished orders plus one each in states 2, 3 and 4 make 15, more than one page of
        // 10.
        for (int i = 0; i < 12; i++) newOrder(me, 1002, "5", 0);
        newOrder(me, 1001, "2", 1);
        newOrder(me, 1003, "3", 0);
        newOrder(me, 1003, "4", 1);
        logIn(me);

        ActivityController<MyOrderActivity> orders = Robolectric.buildActivity(MyOrderActivity.class).setup();
        MyOrderActivity list = orders.get();
        // The opening tab lists every state, so page 1 shows 10 of the 15; each of the other three
        // tabs has a badge of 1.
        until(() -> rows(list).size() == 10 && badge(list, R.id.activity_my_order_evaluate_radioButton) == 1);
        // Waiting out further answers keeps a late reply from adding rows after the count already
        // matched.
        untilAnswered();
        assertEquals(10, rows(list).size());
        assertEquals(1, badge(list, R.id.activity_my_order_unfinished_radioButton));
        assertEquals(1, badge(list, R.id.activity_my_order_confirm_radioButton));
        assertEquals(1, badge(list, R.id.activity_my_order_evaluate_radioButton));

        // pulling at the end loads page 2: all 15, each once
        PullToRefreshListView pull = list.findViewById(R.id.activity_my_order_listView);
        pull.setRefreshing();
        until(() -> rows(list).size() == 15);
        untilAnswered();
        // distinct counts unique order ids, so 15 rules out a page loaded twice.
        assertEquals(15, distinct(rows(list)));

        // back from another screen: page 1 again, not page 3
        orders.pause().resume();
        until(() -> rows(list).size() == 10);
        untilAnswered();
        // Ten distinct ids after the resume show the list was replaced, not appended to.
        assertEquals(10, distinct(rows(list)));

        int[] tabs = {R.id.activity_my_order_confirm_radioButton, R.id.activity_my_order_unfinished_radioButton,
                R.id.activity_my_order_evaluate_radioButton};
        String[] states = {"3", "2", "4"};
        String[] labels = {"确认完成订单", "订单进行中", "待评价"};
        // Each tab lists only its one order, with the label for its state.
        for (int i = 0; i < tabs.length; i++) {
            ((View) list.findViewById(tabs[i])).performClick();
            String state = states[i];
            until(() -> rows(list).size() == 1 && state.equals(rows(list).get(0).getState()));
            assertEquals(labels[i], text(row(list, 0), R.id.item_my_order_confirmed_textView));
        }

        // a row opens the order's details with its extras
        row(list, 0).findViewById(R.id.item_my_order_linearLayout).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(DetermineOrderDetailsActivity.class.getName(), intent.getComponent().getClassName());
        // more_data carries the order's state as a string, here 4 from the last tab opened.
        assertEquals("4", intent.getStringExtra("more_data"));
        assertEquals(rows(list).get(0).getOrderid(), intent.getStringExtra("orderid"));
        assertEquals(1, intent.getIntExtra("istimely", -1));
        assertEquals(0, intent.getIntExtra("transay", -1));
    }

    // ------------------------------------------------------------------ helpers

    static List<FindOrderListAppDataBean> rows(MyOrderActivity activity) {
        // Before the first load the adapter can be null, and the result is then an empty list.
        ListAdapter adapter = adapter((PullToRefreshListView) activity.findViewById(R.id.activity_my_order_listView));
        List<FindOrderListAppDataBean> l = new ArrayList<>();
        if (adapter != null) for (int i = 0; i < adapter.getCount(); i++) l.add((FindOrderListAppDataBean) adapter.getItem(i));
        return l;
    }

    static View row(MyOrderActivity activity, int i) {
        PullToRefreshListView view = activity.findViewById(R.id.activity_my_order_listView);
        // The row is built with the list view as parent but is not laid out, which is enough to
        // read its texts and click it.
        return adapter(view).getView(i, null, view.getRefreshableView());
    }

    static long distinct(List<FindOrderListAppDataBean> rows) {
        return rows.stream().map(FindOrderListAppDataBean::getOrderid).distinct().count();
    }

    /** The number on a tab's badge. */
    static int badge(MyOrderActivity activity, int tab) {
        try {
            // RedRadioButton keeps the badge count in a private field, read here by reflection. If
            // that field is missing, the test fails with an AssertionError instead of a checked
            // exception.
            Field f = RedRadioButton.class.getDeclaredField("number");
            f.setAccessible(true);
            return f.getInt(activity.findViewById(tab));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the first row and starts the details screen it asks for. */
    static DetermineOrderDetailsActivity open(MyOrderActivity list) {
        // The details screen is built from the very intent the tap started.
        row(list, 0).findViewById(R.id.item_my_order_linearLayout).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        DetermineOrderDetailsActivity d = Robolectric.buildActivity(DetermineOrderDetailsActivity.class, intent).setup().get();
        // The screen is returned only once its details layout is visible.
        until(() -> d.findViewById(R.id.activity_determine_order_details_layout).getVisibility() == View.VISIBLE);
        return d;
    }
}
