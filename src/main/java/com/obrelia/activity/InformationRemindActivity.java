/*
 * Switches between an order pane holding a MyOrderFragment and a list of consult rows built from
 * RongIM conversations with ConsultActivity's nameOf and textOf. The consult rows are rebuilt on
 * every onResume. unClosedSwipeViews is one list shared by the scroll listener, the adapter and
 * this activity, which acts as the swipe listener. Opening or swiping a row that is not in that
 * list closes every row in it, and an opened row is then added to it.
 */
package com.obrelia.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.obrelia.BaseFragmentActivity;
import com.obrelia.R;
import com.obrelia.adapter.ConsultInformationAdapter;
import com.obrelia.data.ConsultInformationData;
import com.obrelia.fragment.MyOrderFragment;
import com.obrelia.listener.SwipeViewOnScrollListener;
import com.obrelia.view.SwipeView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息提醒：订单消息（MyOrderFragment）和咨询消息（融云会话列表）两页切换。
 * 跟踪打开的咨询行，保证最多一行打开。
 */
public class InformationRemindActivity extends BaseFragmentActivity implements SwipeView.OnSwipeStatusChangeListener, View.OnClickListener {

    private View orderLayout;
    private ListView consultListView;
    private List<ConsultInformationData> consultList = new ArrayList<ConsultInformationData>();
    /**
     * The same list object goes to the scroll listener and to each adapter, so it is emptied with
     * clear() rather than replaced; assigning a new list would leave them holding the old one.
     */
    private ArrayList<SwipeView> unClosedSwipeViews = new ArrayList<SwipeView>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information_remind);
        orderLayout = findViewById(R.id.activity_information_remind_order_layout);
        consultListView = (ListView) findViewById(R.id.activity_information_remind_consult_listView);
        consultListView.setOnScrollListener(new SwipeViewOnScrollListener(unClosedSwipeViews));
        findViewById(R.id.activity_information_remind_order_button).setOnClickListener(this);
        findViewById(R.id.activity_information_remind_consult_button).setOnClickListener(this);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.activity_information_remind_order_layout, new MyOrderFragment()).commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 每次回到本页重新读取融云的会话
        consultList.clear();
        // The previous adapter's rows are thrown away below, so the references to their swipe
        // views are dropped too.
        unClosedSwipeViews.clear();
        for (Conversation conversation : RongIM.getInstance().getRongIMClient().getConversationList()) {
            ConsultInformationData data = new ConsultInformationData();
            data.setAvatar(R.drawable.demo_head_image);
            data.setName(ConsultActivity.nameOf(conversation.getTargetId()));
            data.setMatter(ConsultActivity.textOf(conversation.getLatestMessage()));
            consultList.add(data);
        }
        // A fresh adapter each time, with this activity passed as the swipe listener; no rows
        // carry over from the previous pass.
        consultListView.setAdapter(new ConsultInformationAdapter(this, consultList, this, unClosedSwipeViews));
    }

    @Override
    public void onClick(View v) {
        // Any clicked view other than the consult button, which here means the order button, shows
        // the order pane.
        boolean consult = v.getId() == R.id.activity_information_remind_consult_button;
        orderLayout.setVisibility(consult ? View.GONE : View.VISIBLE);
        consultListView.setVisibility(consult ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClose(SwipeView swipeView) {
        // remove() on a view that was never recorded leaves the list unchanged.
        unClosedSwipeViews.remove(swipeView);
    }

    @Override
    public void onOpen(SwipeView swipeView) {
        // 先关闭其他打开的行，只留这一行
        if (!unClosedSwipeViews.contains(swipeView)) {
            // Reopening a row that is already recorded skips this block, so that row is neither
            // closed nor added a second time.
            closeAllSwipeView();
            unClosedSwipeViews.add(swipeView);
        }
    }

    @Override
    public void onSwiping(SwipeView swipeView) {
        // A row that is only being swiped closes the others but is not recorded; only onOpen adds
        // it.
        if (!unClosedSwipeViews.contains(swipeView)) {
            closeAllSwipeView();
        }
    }

    private void closeAllSwipeView() {
        // Entries leave the list only when onClose is called back, not in this loop.
        for (SwipeView swipeView : unClosedSwipeViews) {
            swipeView.close();
        }
    }
}
