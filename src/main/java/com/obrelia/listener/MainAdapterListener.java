/*
 * Handles clicks on one main-list item: the user-info view opens a user details screen, and the
 * submit view either opens a private chat or runs a chain of server calls, depending on the string
 * tag. For tags "2" and "3" the chain is findFyQrApp, then findIsorder, then qiandan or jishidan,
 * and each step starts only from the previous request's ShowData callback, so the steps run
 * strictly in order. When the last request succeeds, refreshData marks the shared MainData item as
 * robbed, redraws the MainAdapter and sends a fixed greeting text to the item's user through
 * RongIM. The constructor used decides which fields are set: the five-argument one leaves userid
 * null, and the others leave maketransid, data and adapter null, so each click path needs the
 * matching constructor.
 */
package com.obrelia.listener;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.bm.base.interfaces.ShowData;
import com.obrelia.BaseActivity;
import com.obrelia.R;
import com.obrelia.activity.UserDetailsActivity;
import com.obrelia.adapter.MainAdapter;
import com.obrelia.data.MainData;
import com.obrelia.efanyiApp;
import com.obrelia.http.HttpService;
import com.obrelia.http.bean.FindFyQrAppBean;
import com.obrelia.http.bean.FindIsorderBean;
import com.obrelia.http.bean.InsertFanYiOrderBean;
import com.obrelia.http.bean.UpdateIsorderBean;
import com.obrelia.http.bean.UpdateOrderCBean;
import com.obrelia.http.postbean.FindFyQrAppPostBean;
import com.obrelia.http.postbean.FindIsorderPostBean;
import com.obrelia.http.postbean.InsertFanYiOrderPostBean;
import com.obrelia.http.postbean.UpdateIsorderPostBean;
import com.obrelia.http.postbean.UpdateOrderCPostBean;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

public class MainAdapterListener implements View.OnClickListener{

    /**
     * Target user for the details screen and for the private chat; set only by the two shorter
     * constructors.
     */
    private String userid;
    /**
     * Action code compared as a string ("1", "2" or "3") when the submit view is clicked.
     */
    private String tag;
    /**
     * Passed unchanged as the first argument of both UpdateOrderCPostBean and
     * InsertFanYiOrderPostBean.
     */
    private String maketransid;
    private BaseActivity activity;
    private MainData data;
    private MainAdapter adapter;

    public MainAdapterListener(BaseActivity activity, String userid) {
        this.activity = activity;
        this.userid = userid;
    }

    public MainAdapterListener(BaseActivity activity, String userid, String tag) {
        this.activity = activity;
        this.userid = userid;
        this.tag = tag;
    }

    public MainAdapterListener(BaseActivity activity, String tag, String maketransid, MainData data, MainAdapter adapter) {
        this.activity = activity;
        this.tag = tag;
        this.maketransid = maketransid;
        this.data = data;
        this.adapter = adapter;
    }

    /**
     * Called only after updateOrderC or insertFanYiOrder reports success. When updateIsorder is
     * true (findIsorder saw isfrozen == 2), it first fires updateIsorder for the logged-in user
     * and shows a toast only if that request fails. The local update below does not wait for that
     * reply.
     */
    public void refreshData(boolean updateIsorder){

        if(updateIsorder){
            HttpService.updateIsorder(activity, new ShowData<UpdateIsorderBean>() {
                @Override
                public void showData(UpdateIsorderBean data) {
                    if (!data.isSuccess())
                        Toast.makeText(activity, data.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }, new UpdateIsorderPostBean(efanyiApp.getApp().getUserID()));

        }

        // Changes the shared item at once, so the list redraws before any server confirmation;
        // needs data and adapter from the five-argument constructor.
        data.setIsRobed(true);
        adapter.notifyDataSetChanged();

        // Sent to data.getUserid(), not to the userid field. Both callbacks do nothing, so the
        // result of the send never changes the screen.
        RongIM.getInstance().getRongIMClient().sendMessage(Conversation.ConversationType.PRIVATE, data.getUserid(), TextMessage.obtain("您好，我接到了您的订单，您现在方便联系吗?"), "", "", new RongIMClient.SendMessageCallback() {
            @Override
            public void onError(Integer integer, RongIMClient.ErrorCode errorCode) {

            }

            @Override
            public void onSuccess(Integer integer) {

            }
        });

    }



    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; any other id is ignored.
        switch (v.getId()){
            case R.id.item_main_user_info:
                Log.e("data.getUserid()", userid);
                Intent intent = new Intent(activity, UserDetailsActivity.class);
                intent.putExtra("act_to_user_details",userid);
                activity.startActivity(intent);
                break;
            case R.id.item_main_submit:
                // tag must be non-null here, because a switch on a null String throws
                // NullPointerException. Any value other than the three cases does nothing.
                switch (tag){
                    case "2"://签单
                        findFyQrApp(2);
                        break;
                    case "3"://提交计时单
                        findFyQrApp(3);
                        break;
                    case "1"://与客户交流
                        RongIM.getInstance().startPrivateChat(activity, userid, "" );
                        break;
                }
                break;
        }
    }

    /**
     * 查询签单二维码
     */
    private void findFyQrApp(int tag) {

        // The int parameter hides the tag field. The QR result is passed on as it is, whether it
        // succeeded or not, and qiandan or jishidan checks it later. Any tag other than 2 or 3
        // drops the result.
        HttpService.findFyQrApp(activity, new ShowData<FindFyQrAppBean>() {
            @Override
            public void showData(FindFyQrAppBean data) {
                switch (tag) {
                    case 2:
                        findIsorder(2, data);
                        break;
                    case 3:
                        findIsorder(3, data);
                        break;
                }
            }
        }, new FindFyQrAppPostBean(efanyiApp.getApp().getUserID()));

    }

    /**
     * Looks up the logged-in user's isorder record and reads only its first element. An
     * unsuccessful response ends the chain without a message. For example, isfrozen 1 leads to
     * qiandan(bean, false), so refreshData skips updateIsorder, while isfrozen 2 passes true.
     */
    private void findIsorder(int tag, FindFyQrAppBean findFyQrAppBean) {

        HttpService.findIsorder(activity, new ShowData<FindIsorderBean>() {
            @Override
            public void showData(FindIsorderBean findIsorderBean) {

                if(findIsorderBean.isSuccess()){

                    // Assumes a successful response carries at least one element; isfrozen 0 stops
                    // the chain here with a waiting toast.
                    if(findIsorderBean.getData().get(0).getIsfrozen() == 0){
                        Toast.makeText(activity, "服务人员正在处理您的账户余额，请等待", Toast.LENGTH_SHORT).show();
                          return;
                    }


                    switch (tag) {
                        case 2:
                            qiandan(findFyQrAppBean,findIsorderBean.getData().get(0).getIsfrozen() == 2);
                            break;
                        case 3:
                            jishidan(findFyQrAppBean,findIsorderBean.getData().get(0).getIsfrozen() == 2);
                            break;
                    }

                }

            }
        }, new FindIsorderPostBean(efanyiApp.getApp().getUserID()));


    }

    /**
     * 计时单
     * @param data  二维码信息
     */
    private void jishidan(FindFyQrAppBean data, final boolean updateIsorder) {

        // A failed QR lookup shows its message and sends nothing. Otherwise it inserts the order
        // for maketransid and the current user, and refreshes only if the server reports success.
        if(data.isSuccess()){

            HttpService.insertFanYiOrder(activity, new ShowData<InsertFanYiOrderBean>() {
                @Override
                public void showData(InsertFanYiOrderBean insertFanYiOrderBean) {
                    if(insertFanYiOrderBean.isSuccess()){
                        refreshData(updateIsorder);
                    } else {
                        Toast.makeText(activity, insertFanYiOrderBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            },new InsertFanYiOrderPostBean(maketransid,efanyiApp.getApp().getUserID()));

        } else {
            Toast.makeText(activity, data.getMsg(), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * 签单
     * @param data  二维码信息
     */
    private void qiandan(FindFyQrAppBean data, final boolean updateIsorder) {

        // Same gate as jishidan, but it calls updateOrderC instead of insertFanYiOrder.
        if(data.isSuccess()){

            HttpService.updateOrderC(activity, new ShowData<UpdateOrderCBean>() {
                @Override
                public void showData(UpdateOrderCBean updateOrderCBean) {

                    if(updateOrderCBean.isSuccess()){

                        refreshData(updateIsorder);
                    } else {
                        Toast.makeText(activity, updateOrderCBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }, new UpdateOrderCPostBean(maketransid,efanyiApp.getApp().getUserID()));

        } else {

            Toast.makeText(activity, data.getMsg(), Toast.LENGTH_SHORT).show();
        }

    }


}
