/*
 * Robolectric tests of MainActivity against the in-process GateServer, whose shared state holds
 * requests, orders, messages, customers, comments and locations. The helpers request, remove and
 * open read and change that state while holding its lock, since the server side uses the same
 * lists. Tests that add requests take them out again in finally blocks, so that later tests see
 * only the seed. settle drains outstanding replies after each test.
 */
package com.obrelia;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Adapter;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.obrelia.activity.LoginActivity;
import com.obrelia.activity.RechargeActivity;
import com.obrelia.activity.UserDetailsActivity;
import com.obrelia.activity.peixun.PeiXunListActivity;
import com.obrelia.data.MainData;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Year;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import gate.Gate;
import gate.GateServer;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen: order gallery, area filter, grabbing, customer profile, location and balance, training gate. */
public class MainActivityTest extends AppTest {

    /** Puts an open request first in the gate's list (so it is on the gallery's first page); fields as in the seed. */
    static JsonObject request(String fields) {
        // Each request gets a fresh maketransid from uniqueIds, so removal and card lookup never
        // confuse two requests.
        JsonObject r = JsonParser.parseString("{maketransid:" + uniqueIds.incrementAndGet() + ",userid:1003,countryid:'1',provinceid:'11',"
                + "cityid:'111',languageid:'1',specialtyid:'1',level:'2',begintime:'2027-07-01 09:00:00',endtime:'2027-07-01 11:00:00',"
                + "address:'北京市朝阳区东三环1号',remark:'会议口译',money:150,bondmoney:0,unit:'元',tip:'0.0',istimely:'1'}").getAsJsonObject();
        // Keys in fields replace the base values. Because fields is parsed as a JSON object body,
        // "istimely:null" stores a JSON null rather than dropping the key.
        JsonParser.parseString("{" + fields + "}").getAsJsonObject().entrySet().forEach(e -> r.add(e.getKey(), e.getValue()));
        synchronized (GateServer.state()) {
            // Inserting at index 0 puts the newest request first, which is where the gallery's
            // first page reads from.
            GateServer.state().requests.add(0, r);
        }
        return r;
    }

    /**
     * Removal holds the state's lock, as every change to the gate's lists here does. It relies on
     * JsonObject equality, which compares members, and the unique maketransid makes the match
     * exact.
     */
    static void remove(List<JsonObject> l, JsonObject o) {
        synchronized (GateServer.state()) {
            l.remove(o);
        }
    }

    static String id(JsonObject o, String key) {
        // A missing key reads as "" so that open's filters can compare without null checks.
        return o.has(key) ? o.get(key).getAsString() : "";
    }

    /** No reply of one test may reach the next (HttpService's queue outlives the test's application). */
    @After
    public void settle() {
        untilAnswered();
    }

    @Test
    public void galleryShowsCardsPagesAndRefreshes() {
        JsonObject me = newTranslator();
        List<JsonObject> fillers = new ArrayList<>();
        while (GateServer.state().requests.size() < 10) fillers.add(request("remark:'填充'"));
        JsonObject instant = request("");
        JsonObject reservation = request("userid:1001,level:'3',specialtyid:'9',address:'',remark:'',tip:'10',istimely:'0',money:800");
        JsonObject unflagged = request("istimely:null");
        try {
            logIn(me);
            MainActivity main = home(instant);
            // Without an unread message, the message badge stays hidden.
            assertEquals(View.GONE, main.findViewById(R.id.activity_main_msg_red).getVisibility());

            View c = card(main, instant);
            assertEquals("即时订单", text(c, R.id.item_main_is_timely));
            assertEquals("订单金额：150 元", text(c, R.id.item_main_money));
            assertEquals("时间：07/01-09-00   ~   07/01-11-00", text(c, R.id.item_main_date));
            assertEquals("John Smith  男", text(c, R.id.item_main_name));
            assertEquals("语种：英语", text(c, R.id.item_main_language));
            assertEquals("等级：口译员", text(c, R.id.item_main_level));
            assertEquals("商务：商务", text(c, R.id.item_main_major));
            assertEquals("具体地址：\n\t\t北京市朝阳区东三环1号", text(c, R.id.item_main_address));
            assertEquals("备注： \n\t\t会议口译", text(c, R.id.item_main_remark));
            // A tip of '0.0' hides the tip row, while the reservation's tip of '10' shows as a
            // percentage.
            assertEquals(View.GONE, c.findViewById(R.id.item_main_tip).getVisibility());

            c = card(main, reservation);
            assertEquals("预约订单", text(c, R.id.item_main_is_timely));
            assertEquals("王芳  女", text(c, R.id.item_main_name));
            assertEquals("等级：高级口译员", text(c, R.id.item_main_level));
            assertEquals("小费：10%", text(c, R.id.item_main_tip));
            // With specialtyid 9 and an empty address and remark, the major, address and remark
            // rows are all hidden.
            for (int id : new int[]{R.id.item_main_major, R.id.item_main_address, R.id.item_main_remark})
                assertEquals(View.GONE, c.findViewById(id).getVisibility());
            // an open request without the immediacy flag shows as a reservation
            assertEquals("预约订单", text(card(main, unflagged), R.id.item_main_is_timely));

            // page 1 holds 10 cards; load more (offered on the last card) appends page 2, then an empty page toasts
            int total = GateServer.state().requests.size();
            assertEquals(10, cards(main).size());
            ImageView loadMore = main.findViewById(R.id.main_activity_load_more);
            // Selecting index 9, the last card of page 1, is what makes the load-more button
            // appear.
            gallery(main).setSelection(9);
            until(() -> loadMore.getVisibility() == View.VISIBLE);
            expireLogins(me); // a failed load more is asked for again on the next tap
            loadMore.performClick();
            untilToast("登录已失效，请重新登录");
            logIn(me);
            loadMore.performClick();
            until(() -> cards(main).size() == Math.min(total, 20));
            loadMore.performClick();
            untilAnswered();
            assertEquals("暂时没有更多的订单，请稍后重试", ShadowToast.getTextOfLatestToast());
            assertEquals(Math.min(total, 20), cards(main).size());

            // refresh reloads page 1; an unread message now shows the badge
            synchronized (GateServer.state()) {
                GateServer.state().messages.add(JsonParser.parseString("{messageuserid:" + uniqueIds.incrementAndGet() + ",userid:"
                        + id(me, "userid") + ",title:'新订单提醒',content:'x',createtime:'2026-01-01 10:00:00',isread:'0'}").getAsJsonObject());
            }
            main.findViewById(R.id.activity_main_refresh).performClick();
            // Refresh replaces both loaded pages with page 1 again, which brings the count back to
            // 10.
            until(() -> cards(main).size() == 10);
            untilAnswered();
            assertEquals(View.VISIBLE, main.findViewById(R.id.activity_main_msg_red).getVisibility());
        } finally {
            remove(GateServer.state().requests, instant);
            remove(GateServer.state().requests, reservation);
            remove(GateServer.state().requests, unflagged);
            fillers.forEach(f -> remove(GateServer.state().requests, f));
        }
    }

    @Test
    public void loggedOutButtonsOpenLogin() {
        // logged out as PersonalCenterActivity's quit leaves it: the login flag cleared, the stored user kept
        logIn(newTranslator());
        efanyiApp.getApp().setLoginStatus(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Logged out, the home screen loads no cards.
        assertEquals(0, gallery(main).getAdapter().getCount());
        for (int id : new int[]{R.id.activity_main_my, R.id.activity_main_refresh, R.id.activity_main_msg, R.id.activity_main_country_button}) {
            main.findViewById(id).performClick();
            // Each of the four buttons, when pressed logged out, starts LoginActivity instead of
            // its own action.
            assertEquals(LoginActivity.class.getName(), nextStartedClassName(main));
        }
    }

    /** The gate's open requests filtered as findMaketransList filters them ("" = any), first page. */
    static List<String> open(String countryid, String provinceid, String cityid) {
        // Keeps at most 10 matching ids in list order, which mirrors one gallery page. For
        // example, open("1", "11", "") matches country 1 and province 11 in any city.
        List<String> l = new ArrayList<>();
        synchronized (GateServer.state()) {
            for (JsonObject r : GateServer.state().requests)
                if ((countryid.isEmpty() || id(r, "countryid").equals(countryid)) && (provinceid.isEmpty() || id(r, "provinceid").equals(provinceid))
                        && (cityid.isEmpty() || id(r, "cityid").equals(cityid)) && l.size() < 10) l.add(id(r, "maketransid"));
        }
        return l;
    }

    /** Clicks an area button, waits for its picker, checks the picker's entries and picks one. */
    static void pickArea(MainActivity main, int button, List<String> entries, String choice) {
        ViewGroup root = popupOpenedBy(main.findViewById(button));
        // The popup's child 1 is the picker and child 0 its confirm button. Confirming must also
        // set the area button's text to the choice.
        NumberPicker picker = (NumberPicker) root.getChildAt(1);
        assertEquals(entries, Arrays.asList(picker.getDisplayedValues()));
        picker.setValue(entries.indexOf(choice));
        root.getChildAt(0).performClick();
        assertEquals(choice, text(main, button));
    }

    @Test
    public void areaButtonsFilterTheGallery() {
        logIn(newTranslator());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        until(() -> !cards(main).isEmpty());
        int country = R.id.activity_main_country_button, city = R.id.activity_main_city_button, district = R.id.activity_main_district_button;
        // no country chosen yet: the city picker holds only 全部区域
        pickArea(main, city, Arrays.asList("全部区域"), "全部区域");
        untilAnswered(); // its reload, so that its reply cannot come after the next pick's
        pickArea(main, country, Arrays.asList("全部区域", "中国", "美国", "日本"), "日本");
        // With no open request for 日本, the no-order view replaces the gallery.
        until(() -> main.findViewById(R.id.main_activity_no_order).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, gallery(main).getVisibility());

        pickArea(main, country, Arrays.asList("全部区域", "中国", "美国", "日本"), "中国");
        until(() -> cards(main).equals(open("1", "", "")));
        assertEquals(View.VISIBLE, gallery(main).getVisibility());
        // The city picker's entries depend on the chosen country: once 中国 is chosen, it lists
        // cities instead of only 全部区域.
        pickArea(main, city, Arrays.asList("全部区域", "北京", "上海"), "北京");
        until(() -> cards(main).equals(open("1", "11", "")));
        pickArea(main, district, Arrays.asList("全部区域", "朝阳区", "海淀区"), "海淀区");
        until(() -> cards(main).equals(open("1", "11", "112")));
        // A non-empty result proves the seed holds requests in district 112, so the filter check
        // above is not passing on two empty lists.
        assertFalse(cards(main).isEmpty());
    }

    @Test
    public void anAreaPickAfterLoadMoreShowsItsFirstPage() {
        List<JsonObject> usa = new ArrayList<>();
        for (int i = 0; i < 10; i++) usa.add(request("countryid:'2'")); // with the seed's, 美国 fills two pages
        // A single request for 日本 makes the expected first page exactly one card.
        JsonObject japan = request("countryid:'3',provinceid:'31',cityid:'311'");
        try {
            logIn(newTranslator());
            MainActivity main = home(japan);
            List<String> countries = Arrays.asList("全部区域", "中国", "美国", "日本");
            pickArea(main, R.id.activity_main_country_button, countries, "美国");
            until(() -> cards(main).equals(open("2", "", "")));
            gallery(main).setSelection(9);
            View loadMore = main.findViewById(R.id.main_activity_load_more); // offered on the last card
            until(() -> loadMore.getVisibility() == View.VISIBLE);
            loadMore.performClick();
            // More than 10 cards means that page 2 of 美国 was appended.
            until(() -> cards(main).size() > 10);
            pickArea(main, R.id.activity_main_country_button, countries, "日本");
            // The new pick replaces the loaded pages with only the 日本 page rather than appending
            // to them or continuing from page 3.
            until(() -> cards(main).equals(Arrays.asList(id(japan, "maketransid"))));
        } finally {
            remove(GateServer.state().requests, japan);
            usa.forEach(r -> remove(GateServer.state().requests, r));
        }
    }

    @Test
    public void grabbingAnInstantOrderAssignsItAndGreetsTheCustomer() {
        JsonObject me = newTranslator();
        JsonObject r = request("");
        logIn(me);
        MainActivity main = home(r);
        // The MainData item behind the card is kept so that its isRobed flag can show the grab
        // finished on the client.
        MainData data = (MainData) gallery(main).getAdapter().getItem(cards(main).indexOf(id(r, "maketransid")));
        card(main, r).findViewById(R.id.item_main_submit).performClick();
        until(data::isRobed);
        synchronized (GateServer.state()) {
            // An instant grab removes the open request and creates an order whose transid is the
            // translator's userid and whose state is "2".
            assertFalse(GateServer.state().requests.contains(r));
            assertTrue(GateServer.state().orders.stream().anyMatch(o -> id(o, "maketransid").equals(id(r, "maketransid"))
                    && id(o, "transid").equals(id(me, "userid")) && id(o, "state").equals("2")));
        }
        View c = card(main, r);
        // After the grab, the button is relabelled to main_relation and the have-order mark shows.
        assertEquals(main.getString(R.string.main_relation), text(c, R.id.item_main_submit));
        assertEquals(View.VISIBLE, c.findViewById(R.id.item_main_have_order).getVisibility());
        // 1003 is the base request's customer, so the greeting must be the latest message in the
        // private conversation with that id.
        Conversation chat = RongIM.getInstance().getRongIMClient().getConversationList().stream()
                .filter(x -> x.getTargetId().equals("1003")).findFirst().get();
        assertEquals("您好，我接到了您的订单，您现在方便联系吗?", ((TextMessage) chat.getLatestMessage()).getContent());

        // pressed again, the card opens the private chat with the customer (whose name the IM asks the gate for)
        c.findViewById(R.id.item_main_submit).performClick();
        until(() -> efanyiApp.getApp().getRYUserInfo("1003") != null);
        assertEquals("John Smith", efanyiApp.getApp().getRYUserInfo("1003").getName());
    }

    @Test
    public void reservationGrabClearsTheFirstOrderMarkAndATakenOrderIsRefused() {
        // isfrozen 2: after the grab (updateOrderC for a reservation) updateIsorder sets it to 1
        JsonObject me = newTranslator("isfrozen", 2);
        JsonObject r = request("userid:1002,istimely:'0'");
        logIn(me);
        MainActivity main = home(r);
        card(main, r).findViewById(R.id.item_main_submit).performClick();
        until(() -> field(me, "isfrozen").equals("1"));
        synchronized (GateServer.state()) {
            // A reservation grab creates its order with state "0", not the instant state "2".
            assertTrue(GateServer.state().orders.stream().anyMatch(o -> id(o, "maketransid").equals(id(r, "maketransid"))
                    && id(o, "transid").equals(id(me, "userid")) && id(o, "state").equals("0")));
        }

        JsonObject taken = request("");
        main.findViewById(R.id.activity_main_refresh).performClick();
        until(() -> cards(main).contains(id(taken, "maketransid")));
        // The request is listed on the card but removed from the gate before the tap, so the gate
        // refuses the grab and the button keeps its grab label.
        remove(GateServer.state().requests, taken);
        card(main, taken).findViewById(R.id.item_main_submit).performClick();
        untilToast("该订单已被抢或已失效");
        assertEquals(main.getString(R.string.item_main_rob_order), text(card(main, taken), R.id.item_main_submit));
    }

    @Test
    public void frozenAccountIsStopped() {
        // With isfrozen 0, the grab is stopped with a toast, and the request stays open at the
        // gate.
        JsonObject me = newTranslator("isfrozen", 0);
        JsonObject r = request("");
        try {
            logIn(me);
            MainActivity main = home(r);
            card(main, r).findViewById(R.id.item_main_submit).performClick();
            untilToast("服务人员正在处理您的账户余额，请等待");
            untilAnswered();
            synchronized (GateServer.state()) {
                assertTrue(GateServer.state().requests.contains(r));
            }
        } finally {
            remove(GateServer.state().requests, r);
        }
    }

    @Test
    public void userAreaAndImPortraitOpenTheCustomerProfile() throws Exception {
        Gate g = GateServer.state();
        // The customer and both comments get fresh ids, so they cannot clash with the seed and can
        // be removed afterwards.
        int customer = uniqueIds.incrementAndGet();
        JsonObject who = JsonParser.parseString("{userid:" + customer + ",name:'陈静',sex:2,birthday:'1990-02-03',headurl:'/upload/c1.png',account:'13800000099'}").getAsJsonObject();
        List<JsonObject> said = new ArrayList<>();
        for (String day : new String[]{"2025-01-02", "2025-02-03"})
            said.add(JsonParser.parseString("{id:" + uniqueIds.incrementAndGet() + ",userid:" + customer + ",fromid:2001,orderid:0,content:'评价" + day
                    + "',starlevel:5,createtime:'" + day + " 10:00:00'}").getAsJsonObject());
        synchronized (g) {
            g.customers.add(who);
            g.comments.addAll(said);
        }
        JsonObject r = request("userid:" + customer);
        try {
            JsonObject me = newTranslator();
            logIn(me);
            MainActivity main = home(r);
            card(main, r).findViewById(R.id.item_main_user_info).performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(UserDetailsActivity.class.getName(), intent.getComponent().getClassName());
            // The profile intent carries the customer's userid as a string.
            assertEquals("" + customer, intent.getStringExtra("act_to_user_details"));

            UserDetailsActivity details = Robolectric.buildActivity(UserDetailsActivity.class, intent).setup().get();
            TextView name = details.findViewById(R.id.activity_user_details_name);
            ListView list = ((PullToRefreshListView) details.findViewById(R.id.activity_user_details_content_listView)).getRefreshableView();
            Adapter comments = adapter(list);
            until(() -> name.getText().toString().equals("陈静") && comments.getCount() == 2);
            assertEquals("女", text(details, R.id.activity_user_details_sex));
            // The expected age is the current year minus the birth year, with no adjustment for
            // month or day.
            assertEquals("" + (Year.now().getValue() - 1990), text(details, R.id.activity_user_details_age_textView));
            // Comments are newest first. The title shows the name of the commenting user (fromid
            // 2001), not of the profile's owner.
            View newest = comments.getView(0, null, list);
            assertEquals("评价2025-02-03", text(newest, R.id.item_no_rob_order_comment_textView));
            assertEquals("李明", text(newest, R.id.item_no_rob_order_title_TextView));

            // a pull that fails ends, so that the next pull, after logging in again, reloads the comments
            PullToRefreshListView pull = details.findViewById(R.id.activity_user_details_content_listView);
            expireLogins(me);
            pull.setRefreshing();
            untilToast("登录已失效，请重新登录");
            logIn(me);
            pull.setRefreshing();
            until(() -> comments.getCount() == 2);

            // the IM conversation screen's portrait click: another user's opens the profile, one's own does not
            RongIM.ConversationBehaviorListener portrait = ReflectionHelpers.getField(RongIM.getInstance(), "conversationBehaviorListener");
            portrait.onUserPortraitClick(main, Conversation.ConversationType.PRIVATE, new UserInfo("" + customer, "陈静", Uri.parse("")));
            assertEquals("" + customer, shadowOf(main).getNextStartedActivity().getStringExtra("act_to_user_details"));
            portrait.onUserPortraitClick(main, Conversation.ConversationType.PRIVATE, new UserInfo(field(me, "userid"), "李明", Uri.parse("")));
            // A portrait with the logged-in translator's own userid starts nothing.
            assertNull(shadowOf(main).getNextStartedActivity());
        } finally {
            remove(g.requests, r);
            remove(g.customers, who);
            said.forEach(c -> remove(g.comments, c));
        }
    }

    @Test
    public void locationIsStoredAndALowBalanceLeadsToRecharge() {
        // A balance of 50 is low enough to bring up the recharge dialog at startup.
        JsonObject me = newTranslator("balance", 50);
        logIn(me);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog d = untilIosDialog();
        assertEquals("您的账户余额不足，无法继续接单，请及时充值", dialogMessage());
        synchronized (GateServer.state()) {
            // The location is stored under the translator's userid, and latitude and longitude are
            // read back as strings.
            JsonObject at = GateServer.state().locations.get(id(me, "userid"));
            assertEquals("39.9", id(at, "latitude"));
            assertEquals("116.4", id(at, "longitude"));
        }
        // The dialog's left button opens RechargeActivity.
        d.findViewById(R.id.ios_dialog_left).performClick();
        assertEquals(RechargeActivity.class.getName(), nextStartedClassName(main));
    }

    @Test
    public void enoughBalanceAndTrainingDoneLeaveTheTranslatorHome() {
        JsonObject me = newTranslator();
        logIn(me);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The location upload shows that the startup calls ran. untilAnswered then lets the
        // remaining replies arrive before the test checks that no message dialog and no new screen
        // appeared.
        until(() -> {
            synchronized (GateServer.state()) {
                return GateServer.state().locations.containsKey(id(me, "userid"));
            }
        });
        untilAnswered();
        assertTrue(ShadowDialog.getShownDialogs().stream().allMatch(d -> d.findViewById(R.id.ios_dialog_msg) == null));
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(main.isFinishing());
    }

    @Test
    public void untrainedTranslatorIsSentToTraining() {
        // istrain 0 sends the translator to the training list in a new task, and the home screen
        // finishes itself.
        logIn(newTranslator("istrain", 0));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent intent = untilNextStarted(main);
        assertEquals(PeiXunListActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(main.isFinishing());
    }
}
