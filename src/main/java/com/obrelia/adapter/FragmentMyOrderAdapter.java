/*
 * Shows orders, one row per FindOrderListAppDataBean, with its country, province and city fields,
 * grab time, appointment range and a status label. The label is chosen from the string state code
 * "0" to "8". The time view is shown only when istimely equals 1, and both branches give the same
 * label for each code. Text colour is then set by comparing the state with word values such as
 * "confirm" and "canceled", separate from the numeric codes. Tapping a row opens
 * DetermineOrderDetailsActivity with the order's state, id and confirmation fields as intent
 * extras.
 */
package com.obrelia.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obrelia.R;
import com.obrelia.activity.DetermineOrderDetailsActivity;
import com.obrelia.data.FragmentMyOrderViewHolder;
import com.obrelia.http.bean.FindOrderListAppDataBean;

import java.util.List;

	public class FragmentMyOrderAdapter extends BaseAdapter {
	List<FindOrderListAppDataBean> list;
	LayoutInflater inflater;
	Context context;
	/**
	 * The context both builds the inflater and starts the details activity from row taps.
	 */
	public FragmentMyOrderAdapter(List<FindOrderListAppDataBean> list, Context context) {
		this.list = list;
		this.context = context;
		inflater = LayoutInflater.from(context);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final FragmentMyOrderViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_my_order, parent,false);
			holder = new FragmentMyOrderViewHolder();
			holder.appointmentTimeTextView = (TextView)convertView.findViewById(R.id.item_my_order_appointment_time_textView);
			holder.confirmedTextView = (TextView)convertView.findViewById(R.id.item_my_order_confirmed_textView);
			holder.gotoBackImageView = (ImageView)convertView.findViewById(R.id.item_my_order_goto_imageView);
			holder.grabTimeTextView = (TextView)convertView.findViewById(R.id.item_my_order_grab_time_textView);
			holder.peopleNameTextView = (TextView)convertView.findViewById(R.id.item_my_order_people_name_TextView);
			holder.itemMyOrderLinearLayout = (LinearLayout)convertView.findViewById(R.id.item_my_order_linearLayout);
			holder.item_my_order_time_textView = (TextView)convertView.findViewById(R.id.item_my_order_time_textView);
			holder.item_my_order_people_imageView = (TextView)convertView.findViewById(R.id.item_my_order_people_imageView);
			holder.item_my__TextView = (TextView)convertView.findViewById(R.id.item_my__TextView);
			convertView.setTag(holder);
		} else {
			holder = (FragmentMyOrderViewHolder) convertView.getTag();
		}
		// data is the same bean as list.get(position); the colour checks below read from it while
		// the rest of the binding reads the list directly.
		FindOrderListAppDataBean data = list.get(position);
		holder.itemMyOrderLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Extras are read when the row is tapped, using the position captured at bind,
				// under the keys "more_data" (the state), "orderid", "transay", "tranconfirm",
				// "istimely" and "userconfirm".
				Intent intent = new Intent(context, DetermineOrderDetailsActivity.class);
				intent.putExtra("more_data", list.get(position).getState());
				intent.putExtra("orderid", list.get(position).getOrderid());
				intent.putExtra("transay", list.get(position).getTransay());
				intent.putExtra("tranconfirm", list.get(position).getTranconfirm());
				intent.putExtra("istimely", list.get(position).getIstimely());
				intent.putExtra("userconfirm", list.get(position).getUserconfirm());
				Bundle bundle = new Bundle();
				context.startActivity(intent);
			}
		});

		// item_my_order_people_imageView is a TextView and gets the country name; the province
		// goes to peopleNameTextView and the city to item_my__TextView.
		holder.item_my_order_people_imageView.setText(list.get(position).getCountryn());
		holder.peopleNameTextView.setText(list.get(position).getProvincen());
		holder.item_my__TextView.setText(list.get(position).getCityn());
		holder.grabTimeTextView.setText(list.get(position).getGetbilltime());
		// Example: istimely 1 with state "2" shows the time view and the code-2 label; istimely 0
		// with state "2" hides the time view and shows the same label.
		if(1 == list.get(position).getIstimely()){
			holder.item_my_order_time_textView.setVisibility(View.VISIBLE);
			if("0".equals(list.get(position).getState())){
				holder.confirmedTextView.setText("待付款");
			}else if ("1".equals(list.get(position).getState())) {
				holder.confirmedTextView.setText("未支付取消");
			}else if ("2".equals(list.get(position).getState())) {
				holder.confirmedTextView.setText("订单进行中");
			}else if ("3".equals(list.get(position).getState())){
				holder.confirmedTextView.setText("确认完成订单");
			}else if ("4".equals(list.get(position).getState())){
				holder.confirmedTextView.setText("待评价");
			}else if ("5".equals(list.get(position).getState())){
				holder.confirmedTextView.setText("已完成");
			}else if ("6".equals(list.get(position).getState())){
				holder.confirmedTextView.setText("用户取消");
			} else if ("7".equals(list.get(position).getState())){
				holder.confirmedTextView.setText("翻译取消");
			}else if ("8".equals(list.get(position).getState())){
				holder.confirmedTextView.setText("用户确认取消");
			}
		}else{
			holder.item_my_order_time_textView.setVisibility(View.GONE);
			// For a state outside "0" to "8" no branch matches, so this bind leaves the label text
			// unchanged.
			if("0".equals(list.get(position).getState())){
				holder.confirmedTextView.setText("待付款");
			}else if ("1".equals(list.get(position).getState())) {
				holder.confirmedTextView.setText("未支付取消");
			}else if ("2".equals(list.get(position).getState())) {
				holder.confirmedTextView.setText("订单进行中");
			}else if ("3".equals(list.get(position).getState())){
				holder.confirmedTextView.setText("确认完成订单");
			}else if ("4".equals(list.get(position).getState())){
				holder.confirmedTextView.setText("待评价");
			}else if ("5".equals(list.get(position).getState())){
				holder.confirmedTextView.setText("已完成");
			}else if ("6".equals(list.get(position).getState())){
				holder.confirmedTextView.setText("用户取消");
			} else if ("7".equals(list.get(position).getState())){
				holder.confirmedTextView.setText("翻译取消");
			}else if ("8".equals(list.get(position).getState())){
				holder.confirmedTextView.setText("用户确认取消");
			}
		}
		// Joins begin and end time with a hyphen, e.g. begin 9:00 and end 11:00 give "9:00-11:00".
		holder.appointmentTimeTextView.setText(list.get(position).getBegintime()+"-"+list.get(position).getEndtime());
		notifyDataSetChanged();
		// These checks run in order and each one overwrites the colour, so "confirm" ends with
		// #10aa09 from the later check. A state matching none of the words keeps whatever colour
		// the view already had.
		if (data.getState().equals("confirm")) {
			holder.confirmedTextView.setTextColor(Color.parseColor("#de4141"));
		}
		if (data.getState().equals("evaluated")) {
			holder.confirmedTextView.setTextColor(Color.parseColor("#05a6ea"));
		}
		if (data.getState().equals("finished")) {
			holder.confirmedTextView.setTextColor(Color.parseColor("#de4141"));
		}
		if (data.getState().equals("confirm")) {
			holder.confirmedTextView.setTextColor(Color.parseColor("#10aa09"));
		}
		if (data.getState().equals("canceled")) {
			holder.confirmedTextView.setTextColor(Color.parseColor("#10aa09"));
		}
		return convertView;
	}
}
