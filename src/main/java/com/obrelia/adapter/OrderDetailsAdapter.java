/*
 * Lists FindOrderFyDataBean orders as rows showing order number, time, paid amount and order
 * amount. getView reuses a recycled row's Holder tag, inflating item_order_details only when none
 * is passed, and refills all four texts from the element at the position on each call.
 */
package com.obrelia.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obrelia.R;
import com.obrelia.http.bean.FindOrderFyDataBean;

import java.util.List;

public class OrderDetailsAdapter extends BaseAdapter {
    private Activity activity;
    private List<FindOrderFyDataBean> list;
	private LayoutInflater layoutInflater;

    public OrderDetailsAdapter(Activity activity,
			List<FindOrderFyDataBean> list) {
		this.activity = activity;
		this.list = list;
		this.layoutInflater = LayoutInflater.from(activity);
	}

	@Override
	public int getCount() {
		// A null list yields zero rows rather than an exception.
		return list==null?0:list.size();
	}

	@Override
	public Object getItem(int position) {
		return list==null?null:list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return list==null?0:position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			holder = new Holder();
			convertView = layoutInflater.inflate(
					R.layout.item_order_details, null);
			holder.orderNumber = (TextView) convertView
					.findViewById(R.id.item_order_number);
			holder.orderTime = (TextView) convertView
					.findViewById(R.id.item_order_time);
			holder.orderMoneyPay = (TextView) convertView
					.findViewById(R.id.item_order_money_pay);
			holder.orderMoney = (TextView) convertView
					.findViewById(R.id.item_order_money);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		FindOrderFyDataBean data=list.get(position);
		holder.orderNumber.setText(data.getOrderid());
		holder.orderTime.setText(data.getGetbilltime());
		// Fanyimoney gets the yuan suffix, while the order amount is joined to its unit with no
		// space, e.g. 300 and USD give "300USD".
		holder.orderMoneyPay.setText(data.getFanyimoney()+"元");
		holder.orderMoney.setText(data.getMoney()+data.getUnit());
		
		return convertView;
	}
	
	/**
	 * Cached child views of one order row.
	 */
	public class Holder{
		public TextView orderNumber,orderTime,orderMoneyPay,orderMoney;
	}

}
