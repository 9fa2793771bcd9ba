/*
 * Shows OrderListAppDateBean time slots as rows with the start-end range, hour count, price per
 * hour and total price followed by the name given to the constructor. Each getView call reuses a
 * recycled row's Holder tag or inflates activity_listview_time, then derives the hourly price from
 * the element's money and hours strings.
 */
package com.obrelia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obrelia.R;
import com.obrelia.http.bean.OrderListAppDateBean;

import java.text.DecimalFormat;
import java.util.List;

public class TimeAdapter extends BaseAdapter {

	private Context context;
	private List<OrderListAppDateBean> list;
	private String name;

	public TimeAdapter(Context mcontext, List<OrderListAppDateBean> mlist,
			String name) {
		this.context = mcontext;
		this.list = mlist;
		this.name = name;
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
		// The id follows the element's own hashCode rather than its position.
		return list.get(position).hashCode();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			Holder holder = new Holder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.activity_listview_time, null);
			holder.text_time = (TextView) convertView
					.findViewById(R.id.text_time);
			holder.text_times = (TextView) convertView
					.findViewById(R.id.text_times);
			holder.text_one_price = (TextView) convertView
					.findViewById(R.id.text_one_price);
			holder.text_price = (TextView) convertView
					.findViewById(R.id.text_price);
			convertView.setTag(holder);
		}
		// Both paths reach here with a tagged view, so the holder is always read from the tag.
		Holder holder = (Holder) convertView.getTag();
		holder.text_time.setText(list.get(position).getStarttime() + "-"
				+ list.get(position).getEndtime());
		holder.text_times.setText(list.get(position).getHours());
		// Hours and money are parsed as floats, and a non-numeric string throws
		// NumberFormatException. For example, money "100" over hours "3" gives 33.333…, formatted
		// as "33.33"; hours "0" gives an infinite result rather than an exception.
		float hour = Float.parseFloat(list.get(position).getHours());
		float money = Float.parseFloat(list.get(position).getMoney());
		float price = money / hour;
		DecimalFormat df = new DecimalFormat("0.00");
		String prices = df.format(price);
		holder.text_one_price.setText(prices);
		holder.text_price.setText("￥" + list.get(position).getMoney() + name);
		return convertView;
	}

	class Holder {
		TextView text_time, text_times, text_one_price, text_price;
	}

}
