/*
 * Shows one order's details and lets the user act on it according to the order's server-side
 * state. onCreate reads the order id and several status flags from the launching intent, shows a
 * progress dialog, binds the views and asks HttpService.findOrderMess for the order. The callback
 * parses the state number and fills the same detail fields in every state. It also picks the
 * status texts, the icon and what the main button does: cancel, delete, confirm completion or
 * submit a review. The flags tranconfirm and transay are assigned only from the intent; they gray
 * out the confirm and comment buttons, and onResume applies them again. After a successful cancel
 * or completion, the private RongIM conversation with the user id returned by the server is
 * cleared and removed.
 */
package com.obrelia.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bm.base.interfaces.ShowData;
import com.bm.base.widget.ProgressDialog;
import com.obrelia.BaseActivity;
import com.obrelia.R;
import com.obrelia.efanyiApp;
import com.obrelia.http.HttpService;
import com.obrelia.http.bean.FindOrderMess;
import com.obrelia.http.bean.FindOrderMessDataBean;
import com.obrelia.http.bean.InsertCommentAppBean;
import com.obrelia.http.bean.UpdateOrderCancelFyAppBean;
import com.obrelia.http.bean.UpdateOrderConfirmAppBean;
import com.obrelia.http.bean.deleteOrderAppBean;
import com.obrelia.http.postbean.FindOrderMessPostBean;
import com.obrelia.http.postbean.InsertCommentAppPostBean;
import com.obrelia.http.postbean.UpdateOrderCancelFyAppPostBean;
import com.obrelia.http.postbean.UpdateOrderConfirmAppPostBean;
import com.obrelia.http.postbean.deleteOrderAppPostBean;
import com.obrelia.view.IOSDialog;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

/**
 * Function:确定订单详情页面
 */
public class DetermineOrderDetailsActivity extends BaseActivity {

    /**
     * 头部文字
     */
    private TextView orderDetailsTextView;
    /**
     * 状态icon
     */
    private ImageView iconImageView;
    /**
     * 详情文字
     */
    private TextView reminderTextView;

    /**
     * 赔付金额
     */
    private TextView amountGuaranteedTextView;
    /**
     * 预约开始日期
     */
    private TextView appointmentTimeTextView;
    /**
     * 结束日期
     */
    private TextView endTimeTextVIew;
    /**
     * 语言
     */
    private TextView languageTextView;
    /**
     * 发起人
     */
    private TextView originatorTextView;
    /**
     * 手机号码
     */
    private TextView phoneNumber;
    /**
     * 备注
     */
    private TextView remarkTextView;
    /**
     * 始终坐标
     */
    private TextView addressTextView;
    /**
     * 发起前坐标
     */
    private TextView adress;
    /**
     * 发起前备注
     */
    private TextView remarkLabelTextView;
    /**
     * 订单编号
     */
    private TextView orderNumberTextView;
    /**
     * 布局状态
     */
    private TextView seizedSingleTextView;
    /**
     * 确认按钮
     */
    private Button confirmOrderButton;

    /**
     * 取消按钮
     */
    private Button cancelButton;

    /**
     * 订单类型
     */
    private int order_type;

    /**
     * 订单id
     */
    private String orderid;

    /**
     * typekey
     */
    private String type;

    /**
     * 访问网络标示
     */
    private Dialog dialogLoading;

    /**
     * 布局显示
     */
    private View viewLayout;

    /**
     * 是否评价布局
     */
    private LinearLayout linearLayout;

    /**
     * 提示布局
     */
    private RelativeLayout detailsRelativeLayout;

    /**
     * 评论button
     */
    private Button commentButton;

    /**
     * 星星
     */
    private RatingBar commentRatingBar;

    /**
     * 评论内容
     */
    private EditText commentDetailsEditText;

    /**
     * 评论详情
     */
    private TextView commentDetailsTextView;

    /**
     * costumerConfirmStatus
     */
    private String userconfirm = "";

    /**
     * TransactionConfirmStatus
     */
    private int tranconfirm;

    /**
     * 待确定布局
     */
    private LinearLayout buttonLinearLayout;

    /**
     * 左边button
     */
    private Button leftButton;

    /**
     * 右边button
     */
    private Button rightButton;

    /**
     * 申请取消
     */
    private RelativeLayout radioButtonRelativeLayout;

    /**
     * 是否评论
     */
    private int transay;

    /**
     * 取消已评论
     */
    private Button cancelAlreadyCommentButton;

    /**
     * 星星布局
     */
    private RelativeLayout ratingBarRelativeLayout;

    /**
     * 弹出对话框
     */
    private IOSDialog iosDialog;

    /**
     * Falls back to 2 when the intent lacks the extra, so every istimely==1 check fails. Only the
     * value 1 hides the address and remark rows, shows the cancel button and picks the
     * instant-order fee notice over the deposit warning.
     */
    private int istimely;//是否是即时订单(0,1)
    /**
     * The launch extras are read before any view work because the visibility choices and listeners
     * below depend on istimely and userconfirm. The response handler depends on tranconfirm and
     * transay.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initUI, because every findViewById there looks the view up in this
        // layout and would return null before the content view is set.
        setContentView(R.layout.activity_determine_order_details);

        type = getIntent().getStringExtra("more_data");
        // Kept in a field because the standalone cancel button's listener posts this intent value.
        // The per-state listeners in get0rderDetail post the order id returned by the server
        // instead.
        orderid = getIntent().getStringExtra("orderid");
        // The default 5 matches neither 0 nor 1. When the extra is missing, the state-3 checks in
        // get0rderDetail and onResume leave the confirm and cancel buttons as they were.
        tranconfirm = getIntent().getIntExtra("tranconfirm", 5);
        // getStringExtra returns null when the extra is missing. The "1".equals(userconfirm) test
        // further down treats null like any value other than "1", so the cancel button stays
        // clickable.
        userconfirm = getIntent().getStringExtra("userconfirm");
        // The default 4 leaves the comment button untouched, because both the response handler and
        // onResume act only on 0 or 1.
        transay = getIntent().getIntExtra("transay", 4);
        // getIntExtra also falls back to 2 when the extra was stored under another type. The
        // sender must put it as an int, or the instant-order behaviour never turns on.
        istimely = getIntent().getIntExtra("istimely", 2);
        // The progress dialog is shown first and is dismissed only inside the findOrderMess
        // callback, in both its success and failure branches.
        loadingDialog();
        // Must run before the cancelButton lines below and before the request, since both use the
        // view fields it fills.
        initUI();

        setTitle("订单详情");
        //用于判断是否是即时订单，即时订单显示取消
        if("1".equals(""+istimely)){
            // Only instant orders start with the cancel button shown; e.g. istimely 1 gives ""+1 =
            // "1", which matches. Most handled order states hide the button again in the response
            // handler, so it stays visible only in state 3 or in a state the switch does not
            // handle.
            cancelButton.setVisibility(View.VISIBLE);
        }else{
            cancelButton.setVisibility(View.GONE);
        }
        /**
         * 提交数据
         */
        get0rderDetail(orderid, efanyiApp.getApp().getUserToken());

        // The listener is attached before the clickable flags at the end of onCreate. Android's
        // setOnClickListener marks a view clickable, so setting the flags first would be undone
        // here.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh IOSDialog is built for each click and stored in the shared iosDialog
                // field so the response callback can dismiss it.
                iosDialog = new IOSDialog(DetermineOrderDetailsActivity.this);
                // The left button confirms the cancellation. The right button is given a null
                // listener, so no handler of this class runs when it is tapped.
                iosDialog.builder().setTitle("提示")
                        .setMsg("取消即时订单，每月前两次免费，从第三次开始，扣费30元，之后每次扣费在此基础上增加10元，该记录每个月刷新一次，您确定要取消这个即时订单吗？")
                        .setCancelable(true).setLeftButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Posts the cancellation with the intent's orderid and the current user
                        // token. The outcome arrives later through showData.
                        HttpService.updateOrderCancelFyApp(DetermineOrderDetailsActivity.this, new ShowData<UpdateOrderCancelFyAppBean>() {
                            @Override
                            public void showData(UpdateOrderCancelFyAppBean updateOrderCancelFyAppBean) {
                                // Only a successful response is acted on; on failure this handler
                                // does nothing and the screen stays open.
                                if (updateOrderCancelFyAppBean.isSuccess()) {
                                    // The dialog is dismissed before finish() so it does not
                                    // outlive the activity's window.
                                    iosDialog.dismiss();
                                    // finish() only schedules the activity's teardown, so the
                                    // conversation cleanup below still runs in this same call.
                                    finish();
                                    // The other party's id comes from the first data entry. Zero
                                    // is treated as no user and skips the cleanup.
                                    int transid = updateOrderCancelFyAppBean.getData().get(0).getUserid();
                                    if(transid!=0) {
                                        // Converted to text because Rong conversation target ids
                                        // are strings; e.g. 1024 becomes "1024" before it is
                                        // compared.
                                        String userId=transid+"";
                                        // The conversation list is fetched once for the null check
                                        // and again for the loop.
                                        if(RongIM.getInstance().getRongIMClient().getConversationList()!=null){
                                            for(Conversation conversation:RongIM.getInstance().getRongIMClient().getConversationList()){
                                                // Each conversation whose target id equals the user
                                                // id has its private messages cleared and is then
                                                // removed, so no chat with that user is left after
                                                // the cancellation.
                                                if(userId.equals(conversation.getTargetId())){
                                                    RongIM.getInstance().getRongIMClient().clearMessages(Conversation.ConversationType.PRIVATE,userId);
                                                    RongIM.getInstance().getRongIMClient().removeConversation(Conversation.ConversationType.PRIVATE,userId);
                                                }
                                            }
                                        }

                                    }
                                }
                            }
                        }, new UpdateOrderCancelFyAppPostBean(orderid, efanyiApp.getApp().getUserToken()));
                    }
                }).setRightButton("取消", null).show();
            }
        });

        // userconfirm "1" disables clicks on the cancel button and paints it gray (#999999). Any
        // other value, including null from a missing extra, makes it clickable and colors it
        // #05a6ea. If the state-3 branch of the response handler runs after this, its tranconfirm
        // check sets clickability and color again.
        if ("1".equals(userconfirm)) {
            cancelButton.setClickable(false);
            cancelButton.setBackgroundColor(Color.parseColor("#999999"));
        } else {
            cancelButton.setClickable(true);
            cancelButton.setBackgroundColor(Color.parseColor("#05a6ea"));
        }

    }

    /**
     * 创建一个访问网络加载图标
     */
    private void loadingDialog() {
        // Held in a field so get0rderDetail's callback can dismiss it when the order response
        // comes back.
        dialogLoading = new ProgressDialog(this);
        // Shown at once, so the spinner covers the screen while the views are looked up and the
        // request starts.
        dialogLoading.show();
    }


    /**
     * 初始化布局
     */
    private void initUI() {
        // viewLayout is the content container; it is made visible only when the order request
        // succeeds.
        viewLayout = findViewById(R.id.activity_determine_order_details_layout);
        // adress, remarkLabelTextView, addressTextView and remarkTextView are always hidden or
        // shown together, driven by istimely in every handled state.
        adress = (TextView) findViewById(R.id.activity_determine_order_details_address);
        remarkLabelTextView = (TextView) findViewById(R.id.activity_determine_order_details_remark);
        addressTextView = (TextView) findViewById(R.id.activity_determine_order_details_address_txt);
        amountGuaranteedTextView = (TextView) findViewById(R.id.activity_determine_order_details_amount_guaranteed_txt);
        appointmentTimeTextView = (TextView) findViewById(R.id.activity_determine_order_details_appointment_time_txt);
        endTimeTextVIew = (TextView) findViewById(R.id.activity_determine_order_details_end_time_txt);
        languageTextView = (TextView) findViewById(R.id.activity_determine_order_details_language_txt);
        orderNumberTextView = (TextView) findViewById(R.id.activity_determine_order_details_order_number);
        originatorTextView = (TextView) findViewById(R.id.activity_determine_order_details_originator_txt);
        // confirmOrderButton is the main action button. Its text and listener are chosen per order
        // state, and it is removed entirely in state 4.
        confirmOrderButton = (Button) findViewById(R.id.activity_determine_order_details_confirm_order_button);
        phoneNumber = (TextView) findViewById(R.id.activity_determine_order_details_phone_txt);
        remarkTextView = (TextView) findViewById(R.id.activity_determine_order_details_remark_txt);
        // seizedSingleTextView, orderDetailsTextView and iconImageView carry the status title,
        // subtitle and icon that each state sets.
        seizedSingleTextView = (TextView) findViewById(R.id.activity_determine_order_details_seized_single);
        orderDetailsTextView = (TextView) findViewById(R.id.activity_determine_order_details_content);
        iconImageView = (ImageView) findViewById(R.id.activity_determine_order_details_src);
        reminderTextView = (TextView) findViewById(R.id.activity_determine_order_details_reminder);

        // commentButton is enabled or grayed by transay, and it only gets a click listener in
        // state 4.
        commentButton = (Button) findViewById(R.id.activity_determine_order_details_comment_button);
        // cancelButton is the standalone cancel control wired in onCreate. Every handled state
        // except 3 hides it again.
        cancelButton = (Button) findViewById(R.id.activity_determine_order_details_confirm_order_cancel);
        commentDetailsTextView = (TextView) findViewById(R.id.activity_determine_order_details_comment_details_TextView);
        // The comment text and the rating bar are read only when the comment button is tapped in
        // state 4.
        commentDetailsEditText = (EditText) findViewById(R.id.activity_determine_order_details_comment_editText);
        commentRatingBar = (RatingBar) findViewById(R.id.activity_determine_order_details_rating_bar);
        // linearLayout is made visible only in state 4, the review state.
        linearLayout = (LinearLayout) findViewById(R.id.activity_determine_order_details_linearLayout);
        // buttonLinearLayout is hidden only in state 7; other states leave it as the layout
        // defines it.
        buttonLinearLayout = (LinearLayout) findViewById(R.id.activity_determine_order_details_relativeLayout);

        //左边button
        leftButton = (Button) findViewById(R.id.activity_determine_order_details_left_button);
        //右边button
        rightButton = (Button) findViewById(R.id.activity_determine_order_details_right_button);


        // Every handled order state hides this layout.
        radioButtonRelativeLayout = (RelativeLayout) findViewById(R.id.activity_determine_order_details_apply_cancellation_relativeLayout);
        cancelAlreadyCommentButton = (Button) findViewById(R.id.activity_determine_order_details_comment_cancel_already_button);
        ratingBarRelativeLayout = (RelativeLayout) findViewById(R.id.activity_determine_order_details_rating_bar_relativeLayout);

        // Made visible only in state 5, the completed state.
        detailsRelativeLayout = (RelativeLayout) findViewById(R.id.activity_determine_order_details_reminder_relativeLayout);

    }


    /**
     * 获取订单详情
     *
     * @param orderid    传递过去的订单id
     * @param token      当前用户的token
     */
    public void get0rderDetail(String orderid, String token) {
        // Sends the order id and token to findOrderMess. The whole screen is filled inside
        // showData from the first entry of the response data, so until it returns only the loading
        // dialog is shown.
        HttpService.findOrderMess(this, new ShowData<FindOrderMess>() {
            @Override
            public void showData(final FindOrderMess findOrderMess) {
                // A successful response closes the spinner, reveals the content and styles the
                // screen by state. The else branch below handles a failed response.
                if (findOrderMess.isSuccess()) {
                    dialogLoading.dismiss();
                    viewLayout.setVisibility(View.VISIBLE);
                    // The state arrives as text and is parsed, so "3" becomes 3; a non-numeric
                    // state throws NumberFormatException here. The parsed value is kept in
                    // order_type for onResume.
                    order_type = Integer.parseInt(findOrderMess.getData().get(0).getState());

                    // In state 3, tranconfirm 1 disables the confirm button and makes cancel
                    // unclickable, both gray. tranconfirm 0 enables both in #05a6ea. Any other
                    // value, such as the default 5, leaves them unchanged.
                    if (order_type == 3) {
                        if (tranconfirm == 1) {
                            // setEnabled is used because case 3 later attaches a click listener,
                            // which turns clickable back on. A disabled view still ignores taps,
                            // so the gray state holds.
                            confirmOrderButton.setEnabled(false);
                            confirmOrderButton.setBackgroundColor(Color.parseColor("#999999"));
                            // No listener is attached to cancelButton later in this handler, so
                            // this clickable flag stays in effect.
                            cancelButton.setClickable(false);
                            cancelButton.setBackgroundColor(Color.parseColor("#999999"));
                        } else if (tranconfirm == 0) {
                            confirmOrderButton.setEnabled(true);
                            confirmOrderButton.setBackgroundColor(Color.parseColor("#05a6ea"));
                            cancelButton.setClickable(true);
                            cancelButton.setBackgroundColor(Color.parseColor("#05a6ea"));
                        }
                    }
                    // In state 4, transay 1 disables the comment button in gray and 0 enables it.
                    // This is set before case 4 attaches its listener, and attaching a listener
                    // does not change the enabled flag.
                    if (order_type == 4) {
                        if (transay == 1) {
                            commentButton.setEnabled(false);
                            commentButton.setBackgroundColor(Color.parseColor("#999999"));
                        } else if (transay == 0) {
                            commentButton.setEnabled(true);
                            commentButton.setBackgroundColor(Color.parseColor("#05a6ea"));
                        }
                    }
                    // Each case sets the status texts and icon, the address and remark visibility
                    // from istimely, the nine detail fields from the first data entry, and a
                    // listener for the main button. A state outside 0 to 8 matches no case and
                    // leaves these views with their layout contents.
                    switch (order_type) {
                        case 0:


                            // State 0 offers cancellation. The main button shows the cancel label
                            // and opens a confirmation dialog, and the standalone cancel button is
                            // hidden.
                            radioButtonRelativeLayout.setVisibility(View.GONE);
                            seizedSingleTextView.setText("订单开始中");
                            orderDetailsTextView.setText("祝你们合作愉快");
                            confirmOrderButton.setText("取消订单");
                            cancelButton.setVisibility(View.GONE);
                            iconImageView.setImageResource(R.drawable.money);
                            // Instant orders (istimely 1) hide the address and remark rows with
                            // their companion views; any other value shows them.
                            if(istimely==1){
                                adress.setVisibility(View.GONE);
                                remarkLabelTextView.setVisibility(View.GONE);
                                addressTextView.setVisibility(View.GONE);
                                remarkTextView.setVisibility(View.GONE);
                            }else{
                                adress.setVisibility(View.VISIBLE);
                                remarkLabelTextView.setVisibility(View.VISIBLE);
                                addressTextView.setVisibility(View.VISIBLE);
                                remarkTextView.setVisibility(View.VISIBLE);
                            }
                            // The address is filled even when its row is hidden, so the row holds
                            // correct data whenever istimely is not 1.
                            addressTextView.setText(findOrderMess.getData().get(0).getAddress());
                            // The bond money is joined with the currency unit before
                            // String.valueOf; e.g. a bond of 50 shows "50元".
                            amountGuaranteedTextView.setText(String.valueOf(findOrderMess.getData().get(0).getBondmoney() + "元"));
                            appointmentTimeTextView.setText(findOrderMess.getData().get(0).getBegintime());
                            endTimeTextVIew.setText(findOrderMess.getData().get(0).getEndtime());
                            // The language id is shown exactly as returned; no lookup happens
                            // here.
                            languageTextView.setText(findOrderMess.getData().get(0).getLanguageid());
                            originatorTextView.setText(findOrderMess.getData().get(0).getName());
                            // The order number shown is the server's, and it is the same id the
                            // per-state listeners post.
                            orderNumberTextView.setText(findOrderMess.getData().get(0).getOrderid());
                            // The phone field is filled from the account value of the response.
                            phoneNumber.setText(findOrderMess.getData().get(0).getAccount());
                            remarkTextView.setText(findOrderMess.getData().get(0).getRemark());

                            // The listener captures findOrderMess, which is declared final for
                            // this purpose, and posts the order id from the response rather than
                            // the intent field.
                            confirmOrderButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // istimely 1 shows the monthly instant-order cancellation fee
                                    // notice; any other value shows the deposit-forfeit warning.
                                    // Both confirm through the same updateOrderCancelFyApp call.
                                    if(istimely==1){
                                        iosDialog = new IOSDialog(DetermineOrderDetailsActivity.this);
                                        iosDialog.builder().setTitle("提示")
                                                .setMsg("取消即时订单，每月前两次免费，从第三次开始，扣费30元，之后每次扣费在此基础上增加10元，该记录每个月刷新一次，您确定要取消这个即时订单吗？")
                                                .setCancelable(true).setLeftButton("确认", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Uses the same request and success handling as the
                                                // standalone cancel button in onCreate, but with the
                                                // server's order id.
                                                HttpService.updateOrderCancelFyApp(DetermineOrderDetailsActivity.this, new ShowData<UpdateOrderCancelFyAppBean>() {
                                                    @Override
                                                    public void showData(UpdateOrderCancelFyAppBean updateOrderCancelFyAppBean) {
                                                        if (updateOrderCancelFyAppBean.isSuccess()) {
                                                            iosDialog.dismiss();
                                                            // finish() does not stop this method, so the cleanup
                                                            // that follows still runs.
                                                            finish();
                                                            int transid = updateOrderCancelFyAppBean.getData().get(0).getUserid();
                                                            // A zero user id means there is no conversation to
                                                            // clear.
                                                            if(transid!=0) {
                                                                String userId=transid+"";
                                                                if(RongIM.getInstance().getRongIMClient().getConversationList()!=null){
                                                                    for(Conversation conversation:RongIM.getInstance().getRongIMClient().getConversationList()){
                                                                        if(userId.equals(conversation.getTargetId())){
                                                                            RongIM.getInstance().getRongIMClient().clearMessages(Conversation.ConversationType.PRIVATE,userId);
                                                                            RongIM.getInstance().getRongIMClient().removeConversation(Conversation.ConversationType.PRIVATE,userId);
                                                                        }
                                                                    }
                                                                }

                                                            }

                                                        }
                                                    }
                                                }, new UpdateOrderCancelFyAppPostBean(findOrderMess.getData().get(0).getOrderid(), efanyiApp.getApp().getUserToken()));
                                            }
                                        }).setRightButton("取消", null).show();

                                    }else{
                                        // Orders that are not instant warn that the deposit will
                                        // be deducted before the user confirms.
                                        iosDialog = new IOSDialog(DetermineOrderDetailsActivity.this);
                                        iosDialog.builder().setTitle("提示")
                                                .setMsg("如果取消本次订单，将会扣除您对应的定金，是否确认取消？")
                                                .setCancelable(true).setLeftButton("确认", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // On success this dismisses the dialog, closes the
                                                // screen and clears the chat, as in the instant
                                                // branch.
                                                HttpService.updateOrderCancelFyApp(DetermineOrderDetailsActivity.this, new ShowData<UpdateOrderCancelFyAppBean>() {
                                                    @Override
                                                    public void showData(UpdateOrderCancelFyAppBean updateOrderCancelFyAppBean) {
                                                        if (updateOrderCancelFyAppBean.isSuccess()) {
                                                            iosDialog.dismiss();
                                                            finish();
                                                            int transid = updateOrderCancelFyAppBean.getData().get(0).getUserid();
                                                            if(transid!=0) {
                                                                String userId=transid+"";
                                                                if(RongIM.getInstance().getRongIMClient().getConversationList()!=null){
                                                                    for(Conversation conversation:RongIM.getInstance().getRongIMClient().getConversationList()){
                                                                        if(userId.equals(conversation.getTargetId())){
                                                                            RongIM.getInstance().getRongIMClient().clearMessages(Conversation.ConversationType.PRIVATE,userId);
                                                                            RongIM.getInstance().getRongIMClient().removeConversation(Conversation.ConversationType.PRIVATE,userId);
                                                                        }
                                                                    }
                                                                }

                                                            }

                                                        }
                                                    }
                                                }, new UpdateOrderCancelFyAppPostBean(findOrderMess.getData().get(0).getOrderid(), efanyiApp.getApp().getUserToken()));
                                            }
                                        }).setRightButton("取消", null).show();
                                    }



                                }
                            });
                            break;
                        // State 1 is an unpaid order that is already cancelled. The main button
                        // becomes a delete action and the cancel button is hidden.
                        case 1:
                            // Hidden here as in every other handled state.
                            radioButtonRelativeLayout.setVisibility(View.GONE);
                            if(istimely==1){
                                adress.setVisibility(View.GONE);
                                remarkLabelTextView.setVisibility(View.GONE);
                                addressTextView.setVisibility(View.GONE);
                                remarkTextView.setVisibility(View.GONE);
                            }else{
                                adress.setVisibility(View.VISIBLE);
                                remarkLabelTextView.setVisibility(View.VISIBLE);
                                addressTextView.setVisibility(View.VISIBLE);
                                remarkTextView.setVisibility(View.VISIBLE);
                            }
                            seizedSingleTextView.setText("订单未支付，已取消");
                            confirmOrderButton.setText("删除");
                            cancelButton.setVisibility(View.GONE);
                            iconImageView.setImageResource(R.drawable.cancel);
                            addressTextView.setText(findOrderMess.getData().get(0).getAddress());
                            amountGuaranteedTextView.setText(String.valueOf(findOrderMess.getData().get(0).getBondmoney() + "元"));
                            appointmentTimeTextView.setText(findOrderMess.getData().get(0).getBegintime());
                            endTimeTextVIew.setText(findOrderMess.getData().get(0).getEndtime());
                            languageTextView.setText(findOrderMess.getData().get(0).getLanguageid());
                            originatorTextView.setText(findOrderMess.getData().get(0).getName());
                            orderNumberTextView.setText(findOrderMess.getData().get(0).getOrderid());
                            phoneNumber.setText(findOrderMess.getData().get(0).getAccount());
                            remarkTextView.setText(findOrderMess.getData().get(0).getRemark());
                            // Deletion is sent as soon as the button is tapped, with no
                            // confirmation step. Only the server's reply is shown, in a dialog.
                            confirmOrderButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Passes 2 as the first argument, as every delete request here
                                    // does, followed by the server's order id and the token.
                                    HttpService.deleteOrderApp(DetermineOrderDetailsActivity.this, new ShowData<deleteOrderAppBean>() {
                                        @Override
                                        public void showData(final deleteOrderAppBean deleteOrderAppBean) {
                                            // On success the server's message is shown, and its
                                            // confirm button dismisses the dialog and closes the
                                            // screen. A failed delete shows nothing.
                                            if (deleteOrderAppBean.isSuccess()) {
                                                iosDialog = new IOSDialog(DetermineOrderDetailsActivity.this);
                                                iosDialog.builder().setTitle("提示")
                                                        .setMsg(deleteOrderAppBean.getMsg()).setCancelable(true)
                                                        .setLeftButton("确认", new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                iosDialog.dismiss();
                                                                finish();
                                                            }
                                                        })
                                                        .show();
                                            }
                                        }
                                    }, new deleteOrderAppPostBean(2, findOrderMess.getData().get(0).getOrderid(), efanyiApp.getApp().getUserToken()));
                                }
                            });
                            break;
                        // State 2 behaves like state 0, a cancel action with the
                        // istimely-dependent warning, but uses the subscribe icon and ends the
                        // subtitle with an exclamation mark.
                        case 2:
                            radioButtonRelativeLayout.setVisibility(View.GONE);
                            if(istimely==1){
                                adress.setVisibility(View.GONE);
                                remarkLabelTextView.setVisibility(View.GONE);
                                addressTextView.setVisibility(View.GONE);
                                remarkTextView.setVisibility(View.GONE);
                            }else{
                                adress.setVisibility(View.VISIBLE);
                                remarkLabelTextView.setVisibility(View.VISIBLE);
                                addressTextView.setVisibility(View.VISIBLE);
                                remarkTextView.setVisibility(View.VISIBLE);
                            }
                            seizedSingleTextView.setText("订单开始中");
                            orderDetailsTextView.setText("祝你们合作愉快!");
                            confirmOrderButton.setText("取消订单");
                            cancelButton.setVisibility(View.GONE);
                            iconImageView.setImageResource(R.drawable.subscribe);
                            addressTextView.setText(findOrderMess.getData().get(0).getAddress());
                            amountGuaranteedTextView.setText(String.valueOf(findOrderMess.getData().get(0).getBondmoney() + "元"));
                            appointmentTimeTextView.setText(findOrderMess.getData().get(0).getBegintime());
                            endTimeTextVIew.setText(findOrderMess.getData().get(0).getEndtime());
                            languageTextView.setText(findOrderMess.getData().get(0).getLanguageid());
                            originatorTextView.setText(findOrderMess.getData().get(0).getName());
                            orderNumberTextView.setText(findOrderMess.getData().get(0).getOrderid());
                            phoneNumber.setText(findOrderMess.getData().get(0).getAccount());
                            remarkTextView.setText(findOrderMess.getData().get(0).getRemark());
                            confirmOrderButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Uses the same istimely split as state 0: the fee notice for
                                    // instant orders, otherwise the deposit warning.
                                    if(istimely==1){
                                        iosDialog = new IOSDialog(DetermineOrderDetailsActivity.this);
                                        iosDialog.builder().setTitle("提示")
                                                .setMsg("取消即时订单，每月前两次免费，从第三次开始，扣费30元，之后每次扣费在此基础上增加10元，该记录每个月刷新一次，您确定要取消这个即时订单吗？")
                                                .setCancelable(true).setLeftButton("确认", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // On success this dismisses the dialog, closes the
                                                // screen and removes any private chat with the
                                                // returned user id.
                                                HttpService.updateOrderCancelFyApp(DetermineOrderDetailsActivity.this, new ShowData<UpdateOrderCancelFyAppBean>() {
                                                    @Override
                                                    public void showData(UpdateOrderCancelFyAppBean updateOrderCancelFyAppBean) {
                                                        if (updateOrderCancelFyAppBean.isSuccess()) {
                                                            iosDialog.dismiss();
                                                            finish();
                                                            int transid = updateOrderCancelFyAppBean.getData().get(0).getUserid();
                                                            if(transid!=0) {
                                                                String userId=transid+"";
                                                                if(RongIM.getInstance().getRongIMClient().getConversationList()!=null){
                                                                    for(Conversation conversation:RongIM.getInstance().getRongIMClient().getConversationList()){
                                                                        if(userId.equals(conversation.getTargetId())){
                                                                            RongIM.getInstance().getRongIMClient().clearMessages(Conversation.ConversationType.PRIVATE,userId);
                                                                            RongIM.getInstance().getRongIMClient().removeConversation(Conversation.ConversationType.PRIVATE,userId);
                                                                        }
                                                                    }
                                                                }

                                                            }

                                                        }
                                                    }
                                                }, new UpdateOrderCancelFyAppPostBean(findOrderMess.getData().get(0).getOrderid(), efanyiApp.getApp().getUserToken()));
                                            }
                                        }).setRightButton("取消", null).show();
                                    }else{
                                        iosDialog = new IOSDialog(DetermineOrderDetailsActivity.this);
                                        iosDialog.builder().setTitle("提示")
                                                .setMsg("如果取消本次订单，将会扣除您对应的定金，是否确认取消？")
                                                .setCancelable(true).setLeftButton("确认", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Same request as the instant branch; only the
                                                // warning text before it differs.
                                                HttpService.updateOrderCancelFyApp(DetermineOrderDetailsActivity.this, new ShowData<UpdateOrderCancelFyAppBean>() {
                                                    @Override
                                                    public void showData(UpdateOrderCancelFyAppBean updateOrderCancelFyAppBean) {
                                                        if (updateOrderCancelFyAppBean.isSuccess()) {
                                                            iosDialog.dismiss();
                                                            finish();
                                                            int transid = updateOrderCancelFyAppBean.getData().get(0).getUserid();
                                                            if(transid!=0) {
                                                                String userId=transid+"";
                                                                if(RongIM.getInstance().getRongIMClient().getConversationList()!=null){
                                                                    for(Conversation conversation:RongIM.getInstance().getRongIMClient().getConversationList()){
                                                                        if(userId.equals(conversation.getTargetId())){
                                                                            RongIM.getInstance().getRongIMClient().clearMessages(Conversation.ConversationType.PRIVATE,userId);
                                                                            RongIM.getInstance().getRongIMClient().removeConversation(Conversation.ConversationType.PRIVATE,userId);
                                                                        }
                                                                    }
                                                                }

                                                            }

                                                        }
                                                    }
                                                }, new UpdateOrderCancelFyAppPostBean(findOrderMess.getData().get(0).getOrderid(), efanyiApp.getApp().getUserToken()));
                                            }
                                        }).setRightButton("取消", null).show();
                                    }

                                }
                            });
                            break;
                        // State 3 asks the user to confirm completion. Unlike the other handled
                        // states, it leaves cancelButton's visibility as onCreate set it.
                        case 3:
                            radioButtonRelativeLayout.setVisibility(View.GONE);
                            if(istimely==1){
                                adress.setVisibility(View.GONE);
                                remarkLabelTextView.setVisibility(View.GONE);
                                addressTextView.setVisibility(View.GONE);
                                remarkTextView.setVisibility(View.GONE);
                            }else{
                                adress.setVisibility(View.VISIBLE);
                                remarkLabelTextView.setVisibility(View.VISIBLE);
                                addressTextView.setVisibility(View.VISIBLE);
                                remarkTextView.setVisibility(View.VISIBLE);
                            }
                            seizedSingleTextView.setText("已抢单");
                            orderDetailsTextView.setText("订单快要结束了");
                            confirmOrderButton.setText("确认完成订单");
                            iconImageView.setImageResource(R.drawable.grab);
                            addressTextView.setText(findOrderMess.getData().get(0).getAddress());
                            amountGuaranteedTextView.setText(String.valueOf(findOrderMess.getData().get(0).getBondmoney() + "元"));
                            appointmentTimeTextView.setText(findOrderMess.getData().get(0).getBegintime());
                            endTimeTextVIew.setText(findOrderMess.getData().get(0).getEndtime());
                            languageTextView.setText(findOrderMess.getData().get(0).getLanguageid());
                            originatorTextView.setText(findOrderMess.getData().get(0).getName());
                            orderNumberTextView.setText(findOrderMess.getData().get(0).getOrderid());
                            phoneNumber.setText(findOrderMess.getData().get(0).getAccount());
                            remarkTextView.setText(findOrderMess.getData().get(0).getRemark());
                            // Taps reach this listener only if the tranconfirm check above left
                            // the button enabled.
                            confirmOrderButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Confirmation posts the server's order id, the number 2 and
                                    // the user token.
                                    HttpService.updateOrderConfirmApp(DetermineOrderDetailsActivity.this, new ShowData<UpdateOrderConfirmAppBean>() {
                                        @Override
                                        public void showData(UpdateOrderConfirmAppBean updateOrderConfirmAppBean) {
                                            // On success a non-cancelable dialog with a single
                                            // return button appears; that button dismisses it and
                                            // closes the screen. A failure shows nothing.
                                            if(updateOrderConfirmAppBean.isSuccess()){
                                                iosDialog = new IOSDialog(DetermineOrderDetailsActivity.this);
                                                iosDialog.builder().setTitle("提示")
                                                        .setMsg(updateOrderConfirmAppBean.getMsg()).setCancelable(false)
                                                        .setRightButton("返回", new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                iosDialog.dismiss();
                                                                finish();
                                                            }
                                                        }).show();
                                                //清除与该用户的会话
                                                String userId=updateOrderConfirmAppBean.getData().get(0).getUserid()+"";
                                                // The cleanup runs right after show(), not after the
                                                // return tap. There is no zero check here, so a user
                                                // id of 0 becomes "0" and is simply compared against
                                                // the target ids.
                                                if(RongIM.getInstance().getRongIMClient().getConversationList()!=null){
                                                    for(Conversation conversation:RongIM.getInstance().getRongIMClient().getConversationList()){
                                                        if(userId.equals(conversation.getTargetId())){
                                                            RongIM.getInstance().getRongIMClient().clearMessages(Conversation.ConversationType.PRIVATE,userId);
                                                            RongIM.getInstance().getRongIMClient().removeConversation(Conversation.ConversationType.PRIVATE,userId);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }, new UpdateOrderConfirmAppPostBean(findOrderMess.getData().get(0).getOrderid(), 2, efanyiApp.getApp().getUserToken()));
                                }
                            });
                            break;
                        // State 4 is the review stage. The comment area appears, the confirm and
                        // cancel buttons are removed, and the comment button submits a review.
                        case 4:
                            linearLayout.setVisibility(View.VISIBLE);
                            if(istimely==1){
                                adress.setVisibility(View.GONE);
                                remarkLabelTextView.setVisibility(View.GONE);
                                addressTextView.setVisibility(View.GONE);
                                remarkTextView.setVisibility(View.GONE);
                            }else{
                                adress.setVisibility(View.VISIBLE);
                                remarkLabelTextView.setVisibility(View.VISIBLE);
                                addressTextView.setVisibility(View.VISIBLE);
                                remarkTextView.setVisibility(View.VISIBLE);
                            }
                            radioButtonRelativeLayout.setVisibility(View.GONE);

                            seizedSingleTextView.setText("订单评价中");
                            orderDetailsTextView.setText("来给你好评哦");
                            commentButton.setText("评价");
                            confirmOrderButton.setVisibility(View.GONE);
                            cancelButton.setVisibility(View.GONE);
                            iconImageView.setImageResource(R.drawable.comment);
                            addressTextView.setText(findOrderMess.getData().get(0).getAddress());
                            amountGuaranteedTextView.setText(String.valueOf(findOrderMess.getData().get(0).getBondmoney() + "元"));
                            appointmentTimeTextView.setText(findOrderMess.getData().get(0).getBegintime());
                            endTimeTextVIew.setText(findOrderMess.getData().get(0).getEndtime());
                            languageTextView.setText(findOrderMess.getData().get(0).getLanguageid());
                            originatorTextView.setText(findOrderMess.getData().get(0).getName());
                            orderNumberTextView.setText(findOrderMess.getData().get(0).getOrderid());
                            phoneNumber.setText(findOrderMess.getData().get(0).getAccount());
                            remarkTextView.setText(findOrderMess.getData().get(0).getRemark());
                            // The comment text and star rating are read at tap time, so whatever
                            // the user has entered by then is what gets sent.
                            commentButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The rating is cast to int, which drops any half star; e.g.
                                    // 3.5 becomes 3. The string "2" is passed as a fixed argument
                                    // together with the server's order id and the token.
                                    HttpService.insertCommentApp(DetermineOrderDetailsActivity.this, new ShowData<InsertCommentAppBean>() {
                                        @Override
                                        public void showData(InsertCommentAppBean insertCommentAppBean) {
                                            // This dialog is shown for every response the handler
                                            // receives, with the server's message. Its confirm
                                            // button dismisses it and closes the screen.
                                            iosDialog = new IOSDialog(DetermineOrderDetailsActivity.this);
                                            iosDialog.builder().setTitle("提示")
                                                    .setMsg(insertCommentAppBean.getMsg())
                                                    .setCancelable(true).setLeftButton("确认", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    iosDialog.dismiss();
                                                    finish();
                                                }
                                            }).show();
                                        }
                                    }, new InsertCommentAppPostBean(findOrderMess.getData().get(0).getOrderid(), commentDetailsEditText.getText().toString(), (int) commentRatingBar.getRating(), "2", efanyiApp.getApp().getUserToken()));
                                }
                            });
                            break;
                        // State 5 is completed. It shows the thank-you text, reveals the reminder
                        // layout, and the main button deletes the order.
                        case 5:
                            radioButtonRelativeLayout.setVisibility(View.GONE);
                            if(istimely==1){
                                adress.setVisibility(View.GONE);
                                remarkLabelTextView.setVisibility(View.GONE);
                                addressTextView.setVisibility(View.GONE);
                                remarkTextView.setVisibility(View.GONE);
                            }else{
                                adress.setVisibility(View.VISIBLE);
                                remarkLabelTextView.setVisibility(View.VISIBLE);
                                addressTextView.setVisibility(View.VISIBLE);
                                remarkTextView.setVisibility(View.VISIBLE);
                            }
                            seizedSingleTextView.setText("订单已完成");
                            orderDetailsTextView.setText("感谢您的支持");
                            confirmOrderButton.setText("删除");
                            cancelButton.setVisibility(View.GONE);
                            iconImageView.setImageResource(R.drawable.right);
                            addressTextView.setText(findOrderMess.getData().get(0).getAddress());
                            amountGuaranteedTextView.setText(String.valueOf(findOrderMess.getData().get(0).getBondmoney() + "元"));
                            appointmentTimeTextView.setText(findOrderMess.getData().get(0).getBegintime());
                            endTimeTextVIew.setText(findOrderMess.getData().get(0).getEndtime());
                            languageTextView.setText(findOrderMess.getData().get(0).getLanguageid());
                            originatorTextView.setText(findOrderMess.getData().get(0).getName());
                            orderNumberTextView.setText(findOrderMess.getData().get(0).getOrderid());
                            phoneNumber.setText(findOrderMess.getData().get(0).getAccount());
                            remarkTextView.setText(findOrderMess.getData().get(0).getRemark());
                            // Only this state makes the reminder layout visible.
                            detailsRelativeLayout.setVisibility(View.VISIBLE);

                            confirmOrderButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Uses the same delete flow as state 1: an immediate request,
                                    // then the server message in a dialog that closes the screen.
                                    HttpService.deleteOrderApp(DetermineOrderDetailsActivity.this, new ShowData<deleteOrderAppBean>() {
                                        @Override
                                        public void showData(final deleteOrderAppBean deleteOrderAppBean) {
                                            if (deleteOrderAppBean.isSuccess()) {
                                                iosDialog = new IOSDialog(DetermineOrderDetailsActivity.this);
                                                iosDialog.builder().setTitle("提示")
                                                        .setMsg(deleteOrderAppBean.getMsg())
                                                        .setCancelable(true).setLeftButton("确认", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        iosDialog.dismiss();
                                                        finish();
                                                    }
                                                }).show();
                                            }
                                        }
                                    }, new deleteOrderAppPostBean(2, findOrderMess.getData().get(0).getOrderid(), efanyiApp.getApp().getUserToken()));
                                }
                            });
                            break;
                        // State 6 is an order the customer agreed to cancel, with the delete flow
                        // of state 1. Like state 1, it does not set orderDetailsTextView, which
                        // keeps its layout text.
                        case 6:
                            radioButtonRelativeLayout.setVisibility(View.GONE);
                            if(istimely==1){
                                adress.setVisibility(View.GONE);
                                remarkLabelTextView.setVisibility(View.GONE);
                                addressTextView.setVisibility(View.GONE);
                                remarkTextView.setVisibility(View.GONE);
                            }else{
                                adress.setVisibility(View.VISIBLE);
                                remarkLabelTextView.setVisibility(View.VISIBLE);
                                addressTextView.setVisibility(View.VISIBLE);
                                remarkTextView.setVisibility(View.VISIBLE);
                            }
                            seizedSingleTextView.setText("客户已同意取消此订单,订单已取消");
                            confirmOrderButton.setText("删除");
                            cancelButton.setVisibility(View.GONE);
                            iconImageView.setImageResource(R.drawable.cancel);
                            addressTextView.setText(findOrderMess.getData().get(0).getAddress());
                            amountGuaranteedTextView.setText(String.valueOf(findOrderMess.getData().get(0).getBondmoney() + "元"));
                            appointmentTimeTextView.setText(findOrderMess.getData().get(0).getBegintime());
                            endTimeTextVIew.setText(findOrderMess.getData().get(0).getEndtime());
                            languageTextView.setText(findOrderMess.getData().get(0).getLanguageid());
                            originatorTextView.setText(findOrderMess.getData().get(0).getName());
                            orderNumberTextView.setText(findOrderMess.getData().get(0).getOrderid());
                            phoneNumber.setText(findOrderMess.getData().get(0).getAccount());
                            remarkTextView.setText(findOrderMess.getData().get(0).getRemark());
                            confirmOrderButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    HttpService.deleteOrderApp(DetermineOrderDetailsActivity.this, new ShowData<deleteOrderAppBean>() {
                                        @Override
                                        public void showData(final deleteOrderAppBean deleteOrderAppBean) {
                                            if (deleteOrderAppBean.isSuccess()) {
                                                iosDialog = new IOSDialog(DetermineOrderDetailsActivity.this);
                                                iosDialog.builder().setTitle("提示")
                                                        .setMsg(deleteOrderAppBean.getMsg())
                                                        .setCancelable(true).setLeftButton("确认", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        iosDialog.dismiss();
                                                        finish();
                                                    }
                                                }).show();
                                            }
                                        }
                                    }, new deleteOrderAppPostBean(2, findOrderMess.getData().get(0).getOrderid(), efanyiApp.getApp().getUserToken()));
                                }
                            });
                            break;
                        // State 7 is a pending cancellation request. It hides buttonLinearLayout
                        // and still gives confirmOrderButton the delete listener used in state 1.
                        case 7:
                            seizedSingleTextView.setText("申请取消中");
                            if(istimely==1){
                                adress.setVisibility(View.GONE);
                                remarkLabelTextView.setVisibility(View.GONE);
                                addressTextView.setVisibility(View.GONE);
                                remarkTextView.setVisibility(View.GONE);
                            }else{
                                adress.setVisibility(View.VISIBLE);
                                remarkLabelTextView.setVisibility(View.VISIBLE);
                                addressTextView.setVisibility(View.VISIBLE);
                                remarkTextView.setVisibility(View.VISIBLE);
                            }
                            orderDetailsTextView.setText("等待对方确认");
                            confirmOrderButton.setText("删除");
                            cancelButton.setVisibility(View.GONE);
                            // Only this state hides this layout.
                            buttonLinearLayout.setVisibility(View.GONE);
                            radioButtonRelativeLayout.setVisibility(View.GONE);
                            iconImageView.setImageResource(R.drawable.cancel);
                            addressTextView.setText(findOrderMess.getData().get(0).getAddress());
                            amountGuaranteedTextView.setText(String.valueOf(findOrderMess.getData().get(0).getBondmoney() + "元"));
                            appointmentTimeTextView.setText(findOrderMess.getData().get(0).getBegintime());
                            endTimeTextVIew.setText(findOrderMess.getData().get(0).getEndtime());
                            languageTextView.setText(findOrderMess.getData().get(0).getLanguageid());
                            originatorTextView.setText(findOrderMess.getData().get(0).getName());
                            orderNumberTextView.setText(findOrderMess.getData().get(0).getOrderid());
                            phoneNumber.setText(findOrderMess.getData().get(0).getAccount());
                            remarkTextView.setText(findOrderMess.getData().get(0).getRemark());
                            confirmOrderButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    HttpService.deleteOrderApp(DetermineOrderDetailsActivity.this, new ShowData<deleteOrderAppBean>() {
                                        @Override
                                        public void showData(final deleteOrderAppBean deleteOrderAppBean) {
                                            if (deleteOrderAppBean.isSuccess()) {
                                                iosDialog = new IOSDialog(DetermineOrderDetailsActivity.this);
                                                iosDialog.builder().setTitle("提示")
                                                        .setMsg(deleteOrderAppBean.getMsg())
                                                        .setCancelable(true).setLeftButton("确认", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        iosDialog.dismiss();
                                                        finish();
                                                    }
                                                }).show();
                                            }
                                        }
                                    }, new deleteOrderAppPostBean(2, findOrderMess.getData().get(0).getOrderid(), efanyiApp.getApp().getUserToken()));
                                }
                            });

                            break;
                        // State 8 is unpaid and cancelled. It reuses the money icon of state 0 and
                        // the delete flow of state 1.
                        case 8:
                            radioButtonRelativeLayout.setVisibility(View.GONE);
                            if(istimely==1){
                                adress.setVisibility(View.GONE);
                                remarkLabelTextView.setVisibility(View.GONE);
                                addressTextView.setVisibility(View.GONE);
                                remarkTextView.setVisibility(View.GONE);
                            }else{
                                adress.setVisibility(View.VISIBLE);
                                remarkLabelTextView.setVisibility(View.VISIBLE);
                                addressTextView.setVisibility(View.VISIBLE);
                                remarkTextView.setVisibility(View.VISIBLE);
                            }
                            seizedSingleTextView.setText("未支付取消");
                            orderDetailsTextView.setText("祝你们合作愉快");
                            confirmOrderButton.setText("删除");
                            cancelButton.setVisibility(View.GONE);
                            iconImageView.setImageResource(R.drawable.money);
                            addressTextView.setText(findOrderMess.getData().get(0).getAddress());
                            amountGuaranteedTextView.setText(String.valueOf(findOrderMess.getData().get(0).getBondmoney() + "元"));
                            appointmentTimeTextView.setText(findOrderMess.getData().get(0).getBegintime());
                            endTimeTextVIew.setText(findOrderMess.getData().get(0).getEndtime());
                            languageTextView.setText(findOrderMess.getData().get(0).getLanguageid());
                            originatorTextView.setText(findOrderMess.getData().get(0).getName());
                            orderNumberTextView.setText(findOrderMess.getData().get(0).getOrderid());
                            phoneNumber.setText(findOrderMess.getData().get(0).getAccount());
                            remarkTextView.setText(findOrderMess.getData().get(0).getRemark());

                            confirmOrderButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    HttpService.deleteOrderApp(DetermineOrderDetailsActivity.this, new ShowData<deleteOrderAppBean>() {
                                        @Override
                                        public void showData(final deleteOrderAppBean deleteOrderAppBean) {
                                            if (deleteOrderAppBean.isSuccess()) {
                                                iosDialog = new IOSDialog(DetermineOrderDetailsActivity.this);
                                                iosDialog.builder().setTitle("提示")
                                                        .setMsg(deleteOrderAppBean.getMsg())
                                                        .setCancelable(true).setLeftButton("确认", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        iosDialog.dismiss();
                                                        finish();
                                                    }
                                                }).show();
                                            }
                                        }
                                    }, new deleteOrderAppPostBean(2, findOrderMess.getData().get(0).getOrderid(), efanyiApp.getApp().getUserToken()));
                                }
                            });
                            break;
                    }
                } else {
                    // On failure the spinner closes and the server's message is toasted.
                    // viewLayout is not made visible, and order_type keeps its previous value,
                    // which is 0 on the first load.
                    dialogLoading.dismiss();
                    Toast.makeText(DetermineOrderDetailsActivity.this, findOrderMess.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new FindOrderMessPostBean(orderid, token));
    }


    /**
     * Applies the button states from the intent flags again each time the screen returns to the
     * foreground. tranconfirm and transay are assigned only in onCreate, so this repeats the same
     * decision instead of reflecting new data.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // order_type stays 0 until a successful order response is parsed. On the onResume that
        // follows onCreate, this block is skipped unless the response handler has already run.
        if (order_type == 3) {
            if (tranconfirm == 1) {
                // Unlike the handler in get0rderDetail, this block touches only the confirm button
                // and leaves cancelButton's clickability alone.
                confirmOrderButton.setEnabled(false);
                confirmOrderButton.setBackgroundColor(Color.parseColor("#999999"));
            } else if (tranconfirm == 0) {
                confirmOrderButton.setEnabled(true);
                confirmOrderButton.setBackgroundColor(Color.parseColor("#05a6ea"));
            }
        }

        // Unlike the handler in get0rderDetail, this check does not require state 4. transay sets
        // the comment button's enabled flag and color in any state; e.g. transay 1 in state 0
        // grays it out.
        if (transay == 1) {
            commentButton.setEnabled(false);
            commentButton.setBackgroundColor(Color.parseColor("#999999"));
        } else if (transay == 0) {
            commentButton.setEnabled(true);
            commentButton.setBackgroundColor(Color.parseColor("#05a6ea"));
        }
    }
}
