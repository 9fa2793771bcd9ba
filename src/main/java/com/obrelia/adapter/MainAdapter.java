/*
 * Binds a list of MainData orders to order rows, one row per element, and wires each row's user
 * area and action button to MainAdapterListener instances built from that row's data. getView
 * reuses recycled rows through a Holder kept as the view's tag, then fills every field from the
 * element at the position and hides optional fields whose values are empty. The caller picks one
 * highlighted position with setIsBig; only getView reads it, so a change shows once rows are
 * redrawn.
 */
package com.obrelia.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obrelia.BaseActivity;
import com.obrelia.R;
import com.obrelia.data.MainData;
import com.obrelia.listener.MainAdapterListener;
import com.obrelia.utils.ImageLoader;
import com.obrelia.view.CircleImageView;

import java.util.List;

public class MainAdapter extends BaseAdapter {
    private BaseActivity activity;
    private LayoutInflater layoutInflater;
    /**
     * Element of the row currently being bound; overwritten on every getView call, so it only
     * holds the most recent row.
     */
    private MainData data;
    private List<MainData> list;
    /**
     * Holder of the most recent row bound; reassigned by every getView call and only used inside
     * it.
     */
    private Holder holder;
    /**
     * Position drawn at the larger scale in getView; it starts at 0, so the first row is the
     * larger one until setIsBig is called.
     */
    private int numBig;

    public void setIsBig(int i) {
        numBig = i;
    }

    public MainAdapter(BaseActivity activity, List<MainData> list) {
        this.activity = activity;
        this.list = list;
        this.layoutInflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return list == null ? 0 : position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A null convertView means no recycled row is available: inflate one and look up its child
        // views once, keeping them in a Holder tag so reuse skips the findViewById lookups.
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(
                    R.layout.item_main_activity, null);
            holder.money = (TextView) convertView
                    .findViewById(R.id.item_main_money);
            holder.dateInfo = (TextView) convertView
                    .findViewById(R.id.item_main_date);
            holder.userInfo = convertView
                    .findViewById(R.id.item_main_user_info);
            holder.userPic = (CircleImageView) convertView
                    .findViewById(R.id.item_main_pic);
            holder.nameText = (TextView) convertView
                    .findViewById(R.id.item_main_name);
            holder.language = (TextView) convertView
                    .findViewById(R.id.item_main_language);
            holder.level = (TextView) convertView
                    .findViewById(R.id.item_main_level);
            holder.major = (TextView) convertView
                    .findViewById(R.id.item_main_major);
            holder.address = (TextView) convertView
                    .findViewById(R.id.item_main_address);
            holder.tipText = (TextView) convertView
                    .findViewById(R.id.item_main_tip);
            holder.isTimelyText = (TextView) convertView
                    .findViewById(R.id.item_main_is_timely);
            holder.needText = (TextView) convertView
                    .findViewById(R.id.item_main_remark);
            holder.haveOrder = (ImageView) convertView
                    .findViewById(R.id.item_main_have_order);
            holder.submitButton = (TextView) convertView
                    .findViewById(R.id.item_main_submit);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        data = this.list.get(position);
        // Istimely "1" marks an instant order, drawn in red; any other value, null included, gets
        // the reservation label in the style colour.
        if ("1".equals(data.getIstimely())) {
            holder.isTimelyText.setText("即时订单");
            holder.isTimelyText.setTextColor(activity.getResources().getColor(R.color.red_color));
        } else {
            holder.isTimelyText.setTextColor(activity.getResources().getColor(R.color.style));
            holder.isTimelyText.setText("预约订单");
        }
        // Money and unit are joined by a space, e.g. money 200 and unit USD show "200 USD" after
        // the amount label.
        holder.money.setText("订单金额：" + data.getMoney() + " " + data.getUnit());
        holder.dateInfo.setText("时间：" + data.getDate());
        ImageLoader.displayImage(data.getHeadurl(), holder.userPic);
        // Sex 1 shows the male label; every other value shows the female label.
        holder.nameText.setText(data.getName() + (data.getSex() == 1 ? "  男" : "  女"));
        // Each bind installs a fresh listener carrying this row's user id, so a recycled row never
        // keeps the previous row's id.
        holder.userInfo.setOnClickListener(new MainAdapterListener(activity, data.getUserid()));
        holder.language.setText("语种：" + data.getLanguageid());
        // Levels "2" and "3" get the interpreter and senior interpreter labels; any other value
        // clears the text but leaves the view visible.
        if ("2".equals(data.getLevel()))
            holder.level.setText("等级：口译员");
        else if ("3".equals(data.getLevel()))
            holder.level.setText("等级：高级口译员");
        else
            holder.level.setText("");
        // A recycled row may arrive with hidden views, so each optional field sets its visibility
        // on both branches.
        if (data.getSpecialtyname() == null || "".equals(data.getSpecialtyname())) {
            holder.major.setVisibility(View.GONE);
        } else {
            holder.major.setVisibility(View.VISIBLE);
            holder.major.setText("商务：" + data.getSpecialtyname());
        }
        // Only an empty string hides the address or remark; a null value passes this check and is
        // shown.
        if (!"".equals(data.getAddress())) {
            holder.address.setVisibility(View.VISIBLE);
            holder.address.setText("具体地址：\n\t\t" + data.getAddress());
        } else {
            holder.address.setVisibility(View.GONE);
        }
        if (!"".equals(data.getRemark())) {
            holder.needText.setVisibility(View.VISIBLE);
            holder.needText.setText("备注： \n\t\t" + data.getRemark());
        } else {
            holder.needText.setVisibility(View.GONE);
        }
        // The tip is hidden only when null or exactly "0.0"; a value such as "5" is shown as "5%"
        // after the tip label.
        if (data.getTip() == null || "0.0".equals(data.getTip())) {
            holder.tipText.setVisibility(View.GONE);
        } else {
            holder.tipText.setVisibility(View.VISIBLE);
            holder.tipText.setText("小费：" + data.getTip() + "%");
        }
        // The button tag is a code handed to MainAdapterListener: "1" for an order already marked
        // robbed, which also shows the haveOrder badge, "3" for an instant order and "2" for a
        // reservation order still open.
        if (data.isRobed()) {
            holder.submitButton.setText(R.string.main_relation);
            holder.submitButton.setTag("1");
            holder.haveOrder.setVisibility(View.VISIBLE);
            holder.submitButton.setOnClickListener(new MainAdapterListener(
                    activity, data.getUserid(), holder.submitButton.getTag()
                    .toString()));
        } else {
            holder.submitButton.setText(R.string.item_main_rob_order);
            if ("1".equals(data.getIstimely())) {
                holder.submitButton.setTag("3");
            } else {
                holder.submitButton.setTag("2");
            }
            holder.haveOrder.setVisibility(View.INVISIBLE);
            // This branch also gives the listener the order's maketransid, the element itself and
            // this adapter.
            holder.submitButton.setOnClickListener(new MainAdapterListener(
                    activity, holder.submitButton.getTag().toString(), data
                    .getMaketransid(), list.get(position), this));
        }
        Log.e("isRobed", list.get(position).isRobed() + "");
        // The highlighted item is drawn larger than the others
        if (numBig == position) {
            convertView.setScaleX(0.8f);
            convertView.setScaleY(0.8f);
        } else {
            convertView.setScaleX(0.5f);
            convertView.setScaleY(0.5f);
        }
        return convertView;
    }

    /**
     * Child views of one row, cached as its tag by getView.
     */
    public class Holder {
        public TextView money, address, dateInfo, nameText, language,
                level, major, needText, tipText, isTimelyText;
        public ImageView haveOrder;
        public View userInfo;
        public TextView submitButton;
        public CircleImageView userPic;
    }

}
