/*
 * Robolectric tests of the order-details screen of a translator's order. The open helper copies an
 * order's fields from the gate into the extras a row of my orders sends, and waits for the
 * screen's request to be answered. The tests cover cancelling a running order, which also removes
 * the chat with the customer. They also cover the head cancel of an instant order and deleting a
 * finished order. Further cases check actions the gate refuses: a repeated confirm, a cancel after
 * the customer has cancelled, and an order of another translator.
 */
package com.obrelia.activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.google.gson.JsonObject;
import com.obrelia.R;
import com.obrelia.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class DetermineOrderDetailsActivityTest extends AppTest {

    /** Opens the details of an order as a row of my orders would. */
    private static DetermineOrderDetailsActivity open(JsonObject order) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetermineOrderDetailsActivity.class);
        intent.putExtra("more_data", order.get("state").getAsString());
        intent.putExtra("orderid", order.get("orderid").getAsString());
        intent.putExtra("transay", order.get("transay").getAsInt());
        intent.putExtra("tranconfirm", order.get("tranconfirm").getAsInt());
        intent.putExtra("istimely", order.get("istimely").getAsInt());
        intent.putExtra("userconfirm", order.get("userconfirm").getAsString());
        DetermineOrderDetailsActivity d = Robolectric.buildActivity(DetermineOrderDetailsActivity.class, intent).setup().get();
        untilAnswered();
        return d;
    }

    /**
     * The bottom button, whose label depends on the order's state, e.g. "取消订单" for state "2" and
     * "删除" for state "5".
     */
    private static Button main(DetermineOrderDetailsActivity d) {
        return d.findViewById(R.id.activity_determine_order_details_confirm_order_button);
    }

    @Test
    public void cancellingARunningOrderEndsItAndTheChatWithTheCustomer() {
        JsonObject me = newTranslator();
        JsonObject order = newOrder(me, 1002, "2", 0);
        logIn(me);
        // Two chats exist: one with 1002, the order's customer, which has a message, and one with
        // 1003, which is unrelated.
        RongIM.getInstance().getRongIMClient().openConversation(Conversation.ConversationType.PRIVATE, "1002")
                .setLatestMessage(TextMessage.obtain("您好"));
        RongIM.getInstance().getRongIMClient().openConversation(Conversation.ConversationType.PRIVATE, "1003");

        DetermineOrderDetailsActivity d = open(order);
        assertEquals(View.VISIBLE, d.findViewById(R.id.activity_determine_order_details_layout).getVisibility());
        assertEquals("订单开始中", text(d, R.id.activity_determine_order_details_seized_single));
        assertEquals("张伟", text(d, R.id.activity_determine_order_details_originator_txt));
        assertEquals("取消订单", main(d).getText().toString());
        main(d).performClick();
        // The left button of the confirmation dialog carries out the cancel.
        iosDialog().findViewById(R.id.ios_dialog_left).performClick();
        until(d::isFinishing);
        // A cancelled order ends in state "7" on the gate.
        assertEquals("7", field(order, "state"));
        // Only the customer's chat was removed; the chat with 1003 is kept.
        assertEquals(1, RongIM.getInstance().getRongIMClient().getConversationList().size());
        assertEquals("1003", RongIM.getInstance().getRongIMClient().getConversationList().get(0).getTargetId());
    }

    @Test
    public void theHeadCancelOfAnInstantOrderCancelsIt() {
        JsonObject me = newTranslator();
        // Here the fourth argument is 1, with state "0", unlike the 0 used for the other orders.
        JsonObject order = newOrder(me, 1001, "0", 1);
        logIn(me);
        DetermineOrderDetailsActivity d = open(order);
        Button head = d.findViewById(R.id.activity_determine_order_details_confirm_order_cancel);
        head.performClick();
        iosDialog().findViewById(R.id.ios_dialog_left).performClick();
        until(d::isFinishing);
        assertEquals("7", field(order, "state"));
    }

    @Test
    public void deletingAFinishedOrderRemovesIt() {
        JsonObject me = newTranslator();
        JsonObject order = newOrder(me, 1001, "5", 0);
        logIn(me);
        DetermineOrderDetailsActivity d = open(order);
        assertEquals("订单已完成", text(d, R.id.activity_determine_order_details_seized_single));
        assertEquals("删除", main(d).getText().toString());
        main(d).performClick();
        // The test waits until the gate no longer lists an order for this translator and the app
        // has settled before reading the dialog.
        until(() -> orderOf(me) == null && settled());
        assertEquals("删除成功", dialogMessage());
        iosDialog().findViewById(R.id.ios_dialog_left).performClick();
        // Dismissing the success dialog closes the details screen.
        assertTrue(d.isFinishing());
    }

    @Test
    public void theGateRefusesWhatTheOrderDoesNotAllow() {
        JsonObject me = newTranslator();
        JsonObject other = newTranslator();
        // confirming twice: the second is refused and nothing is shown
        JsonObject confirmed = newOrder(me, 1003, "3", 0);
        logIn(me);
        DetermineOrderDetailsActivity d = open(confirmed);
        // Counting the shown dialogs first lets the wait below recognise the new one.
        int dialogs = ShadowDialog.getShownDialogs().size();
        synchronized (gate.GateServer.state()) {
            // The gate records the confirm behind the screen's back, so the screen still offers it
            // and the click becomes the second confirm.
            confirmed.addProperty("tranconfirm", 1);
        }
        main(d).performClick();
        until(() -> settled() && ShadowDialog.getShownDialogs().size() > dialogs);
        assertEquals("3", field(confirmed, "state"));
        // The new dialog is not the confirmation dialog, and the state stays "3".
        assertNull(iosDialog());
        assertFalse(d.isFinishing());

        // the customer cancelled meanwhile: a cancel of the open screen is refused
        JsonObject running = newOrder(me, 1001, "2", 0);
        d = open(running);
        synchronized (gate.GateServer.state()) {
            // State "6" is set directly on the gate, standing for the customer's cancel while the
            // screen is open.
            running.addProperty("state", "6");
        }
        main(d).performClick();
        iosDialog().findViewById(R.id.ios_dialog_left).performClick();
        untilAnswered();
        // The refused cancel leaves state "6", and the screen stays open.
        assertEquals("6", field(running, "state"));
        assertFalse(d.isFinishing());

        // another translator's order is not found
        JsonObject foreign = newOrder(other, 1001, "5", 0);
        open(foreign);
        // Opened by this translator, another translator's order is answered with "订单不存在" and left
        // untouched.
        assertEquals("订单不存在", ShadowToast.getTextOfLatestToast());
        assertEquals("5", field(foreign, "state"));
    }
}
