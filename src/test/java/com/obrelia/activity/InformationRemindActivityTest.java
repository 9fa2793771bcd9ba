/*
 * Robolectric tests of the message-reminder screen, run against the gate's shared state, which
 * every helper here locks before reading or changing it. messages seeds a block of consecutive
 * message ids for a translator, and message reads one back, so a test can check that a tap or a
 * delete reached the gate. row lays out one adapter row at a fixed width so that swipeOpen has a
 * real height to aim its touch events at. The tests cover marking read, paging, deleting and the
 * home badge, a delete aimed at another translator's message, and the chat rows under the consult
 * tab.
 */
package com.obrelia.activity;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.obrelia.MainActivity;
import com.obrelia.R;
import com.obrelia.AppTest;
import com.obrelia.data.DetailsInformationData;
import com.obrelia.efanyiApp;
import com.obrelia.view.SwipeView;

import org.junit.Test;
import org.robolectric.Robolectric;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class InformationRemindActivityTest extends AppTest {

    /** Adds n messages of the translator, newest first; the first is unread. Returns the first one's id. */
    private static int messages(JsonObject translator, int n) {
        gate.Gate g = gate.GateServer.state();
        // The gate's lists are read and changed only inside this lock, as in the other helpers and
        // the tests.
        synchronized (g) {
            // The block starts one past the highest stored id, or at 7000001 if every stored id is
            // lower. For example, a highest id of 7000004 gives 7000005, and for n = 12 the ids
            // run from 7000005 to 7000016, so the returned id plus k is the k-th message. getAsInt
            // throws if no message is stored.
            int id = Math.max(7000000, g.messages.stream().mapToInt(m -> m.get("messageuserid").getAsInt()).max().getAsInt()) + 1;
            for (int i = 0; i < n; i++) {
                // Each message is a deep copy of the first stored one, so fields not set below
                // keep that template's values and the template itself stays unchanged.
                JsonObject m = g.messages.get(0).deepCopy();
                m.addProperty("messageuserid", id + i);
                m.add("userid", translator.get("userid"));
                m.addProperty("title", "消息" + i);
                // The day falls by one per index, so message 0 is the newest; an index above 27
                // would give a day of 00 or a negative day.
                m.addProperty("createtime", String.format("2025-06-%02d 10:00:00", 28 - i));
                // Only index 0 is unread, and that one message is what lights the home badge and
                // the row's dot.
                m.addProperty("isread", i == 0 ? "0" : "1");
                g.messages.add(m);
            }
            return id;
        }
    }

    private static JsonObject message(int id) {
        gate.Gate g = gate.GateServer.state();
        synchronized (g) {
            // Returns null once the gate no longer holds the id, which is how the tests see a
            // delete take effect.
            return g.messages.stream().filter(m -> m.get("messageuserid").getAsInt() == id).findFirst().orElse(null);
        }
    }

    /** A row as the list would show it, laid out in a parent so it can be swiped. */
    private static View row(ListAdapter adapter, int i) {
        // The parent lets getView inflate the row against real layout parameters and lets the row
        // be measured and laid out. A row that was never laid out has zero height, and swipeOpen
        // would then aim at y = 0.
        FrameLayout parent = new FrameLayout(efanyiApp.getApp());
        View row = adapter.getView(i, null, parent);
        parent.addView(row);
        // The width is fixed at exactly 1080 pixels and the height is left unspecified, so the row
        // takes its natural height.
        parent.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        parent.layout(0, 0, 1080, parent.getMeasuredHeight());
        return row;
    }

    /** Swipes a row to the left, as a finger would, so that its delete button shows. */
    private static void swipeOpen(SwipeView row) {
        long t = SystemClock.uptimeMillis();
        // Touches run through the middle of the row, a height known only after row has laid it
        // out.
        float y = row.getHeight() / 2f;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        // The finger goes down near the right edge, moves 100 and then 800 pixels left, and lifts
        // at x = 100: a 900-pixel drag. All events share the down time t and come 10 ms apart, so
        // the row sees them as one gesture.
        float[] xs = {1000, 900, 100, 100};
        for (int i = 0; i < actions.length; i++) {
            MotionEvent e = MotionEvent.obtain(t, t + i * 10, actions[i], xs[i], y, 0);
            row.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    @Test
    public void messagesAreReadDeletedAndPagedAndTheBadgeDrops() {
        JsonObject me = newTranslator();
        // Twelve messages fill the first page of ten and leave two for the pull.
        int first = messages(me, 12);
        logIn(me);

        // MainActivity is built first so its badge can be checked both before and after the
        // messages are read and deleted.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View badge = main.findViewById(R.id.activity_main_msg_red);
        until(() -> settled() && badge.getVisibility() == View.VISIBLE);
        main.findViewById(R.id.activity_main_msg).performClick();
        // The click is judged by the intent it asks to start, and the remind screen is then built
        // from that same intent.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(InformationRemindActivity.class.getName(), intent.getComponent().getClassName());
        InformationRemindActivity remind = Robolectric.buildActivity(InformationRemindActivity.class, intent).setup().get();
        PullToRefreshListView list = remind.findViewById(R.id.fragment_all_order_listView);
        // Ten rows means the first page has arrived.
        until(() -> settled() && list.getRefreshableView().getAdapter() != null && adapter(list).getCount() == 10);

        // the unread row shows its dot; a tap marks it read
        View unread = row(adapter(list), 0);
        // Row 0 is message first, the unread one, because rows come newest first; row 1 is read,
        // so its dot is gone.
        assertEquals(View.VISIBLE, unread.findViewById(R.id.item_list_details_point).getVisibility());
        assertEquals(View.GONE, row(adapter(list), 1).findViewById(R.id.item_list_details_point).getVisibility());
        unread.findViewById(R.id.item_list_details_relative).performClick();
        // The read flag is checked at the gate rather than on screen.
        until(() -> settled() && "1".equals(message(first).get("isread").getAsString()));

        // pulling loads the next page
        list.setRefreshing();
        until(() -> settled() && adapter(list).getCount() == 12);

        // swiping a row open and pressing delete removes it at the gate, then from the list
        View doomed = row(adapter(list), 3);
        // Row 3 holds id first + 3, as the rows follow the seeding order. Message rows use the
        // swipeView id.
        swipeOpen(doomed.findViewById(R.id.swipeView));
        doomed.findViewById(R.id.item_fragment_consult_delete).performClick();
        // The row stays until the gate answers, so right after the click the count is still 12.
        assertEquals(12, adapter(list).getCount());
        until(() -> settled() && message(first + 3) == null);
        assertEquals(11, adapter(list).getCount());
        // No remaining row carries the deleted id, which proves the removed row is the right one
        // and not just any row.
        for (int i = 0; i < 11; i++)
            assertTrue(((DetailsInformationData) adapter(list).getItem(i)).getId().equals("" + (first + 3)) == false);

        // no unread left: the home badge goes on the next refresh
        main.findViewById(R.id.activity_main_refresh).performClick();
        until(() -> settled() && badge.getVisibility() == View.GONE);
    }

    @Test
    public void aMessageOfAnotherTranslatorIsNotDeleted() {
        JsonObject me = newTranslator(), other = newTranslator();
        messages(me, 1);
        // The messages for me are seeded first, so theirs gets the higher id, and each translator
        // has exactly one message.
        int theirs = messages(other, 1);
        logIn(me);
        InformationRemindActivity remind = Robolectric.buildActivity(InformationRemindActivity.class).setup().get();
        PullToRefreshListView list = remind.findViewById(R.id.fragment_all_order_listView);
        until(() -> settled() && list.getRefreshableView().getAdapter() != null && adapter(list).getCount() == 1);
        // the row's id is swapped for the other translator's, as a stale list might hold it
        ((DetailsInformationData) adapter(list).getItem(0)).setId("" + theirs);
        // The row is built after the swap, so its delete acts on the other translator's id.
        View r = row(adapter(list), 0);
        swipeOpen(r.findViewById(R.id.swipeView));
        r.findViewById(R.id.item_fragment_consult_delete).performClick();
        // The refused delete changes nothing at the gate, so there is no state change to wait for.
        untilAnswered();
        // A refused delete keeps both the gate's message and the list row, and shows a toast
        // instead.
        assertNotNull(message(theirs));
        assertEquals(1, adapter(list).getCount());
        assertEquals("消息不存在", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void consultRowsAreTheChatsAndOpenTheConsultScreen() {
        JsonObject me = newTranslator();
        logIn(me);
        // two customers have written (the chat screen asks the user info provider for them)
        for (String id : new String[]{"1001", "1003"}) {
            // A started private chat with a latest message for each of the two ids gives the
            // consult tab two chat rows.
            RongIM.getInstance().startPrivateChat(efanyiApp.getApp(), id, "");
            RongIM.getInstance().getRongIMClient().openConversation(Conversation.ConversationType.PRIVATE, id)
                    .setLatestMessage(TextMessage.obtain("你好，我是" + id));
        }
        // The names are asserted below, so the app must first hold user info for both ids.
        until(() -> efanyiApp.getApp().getRYUserInfo("1001") != null && efanyiApp.getApp().getRYUserInfo("1003") != null);

        InformationRemindActivity remind = Robolectric.buildActivity(InformationRemindActivity.class).setup().get();
        remind.findViewById(R.id.activity_information_remind_consult_button).performClick();
        ListView consults = remind.findViewById(R.id.activity_information_remind_consult_listView);
        assertEquals(View.VISIBLE, consults.getVisibility());
        ListAdapter adapter = consults.getAdapter();
        assertEquals(2, adapter.getCount());
        // Row a is the chat with id 1001 and row b the chat with id 1003.
        View a = row(adapter, 0), b = row(adapter, 1);
        assertEquals("王芳", text(a, R.id.item_fragment_name));
        assertEquals("你好，我是1001", text(a, R.id.item_fragment_matter));
        assertEquals("John Smith", text(b, R.id.item_fragment_name));

        // a tap opens the consult screen, which lists the chats
        a.findViewById(R.id.item_fragment_consult_).performClick();
        Intent intent = shadowOf(remind).getNextStartedActivity();
        assertEquals(ConsultActivity.class.getName(), intent.getComponent().getClassName());
        ConsultActivity consult = Robolectric.buildActivity(ConsultActivity.class, intent).setup().get();
        ListAdapter chats = ((ListView) consult.findViewById(R.id.activity_consult_listView)).getAdapter();
        // The consult screen joins the name and the latest message with a full-width colon.
        assertEquals("王芳：你好，我是1001", chats.getItem(0));

        // one open row at a time; a tap on an open row only closes it
        SwipeView sa = a.findViewById(R.id.swipeview), sb = b.findViewById(R.id.swipeview);
        // Consult rows use the swipeview id, unlike the swipeView id of message rows. A positive
        // scrollX means the row is swiped open, and 0 that it is closed.
        swipeOpen(sa);
        assertTrue(sa.getScrollX() > 0);
        swipeOpen(sb);
        assertEquals(0, sa.getScrollX());
        assertTrue(sb.getScrollX() > 0);
        until(() -> true); // the closed row's notice arrives
        b.findViewById(R.id.item_fragment_consult_).performClick();
        assertNull(shadowOf(remind).getNextStartedActivity());
        assertEquals(0, sb.getScrollX());

        // swipe-delete removes the row
        until(() -> true); // the closed row's notice arrives
        swipeOpen(sa);
        // Unlike in the message list, the count drops right after the click, with no gate answer
        // awaited.
        a.findViewById(R.id.item_fragment_consult_delete).performClick();
        assertEquals(1, adapter.getCount());
        assertEquals("John Smith", text(row(adapter, 0), R.id.item_fragment_name));
    }
}
