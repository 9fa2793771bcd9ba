package com.obrelia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obrelia.R;
import com.obrelia.http.bean.RuleAppDateBean;

import java.util.List;

/**
 * 收费说明：每行一个时间段和它的单价，单价后跟构造时传入的单位
 */
public class TimeListAdapter extends BaseAdapter {

	private Context context;
	private List<RuleAppDateBean> list;
	private String unit;

	public TimeListAdapter(Context context, List<RuleAppDateBean> list, String unit) {
		this.context = context;
		this.list = list;
		this.unit = unit;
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
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.activity_listview_time, parent, false);
		}
		RuleAppDateBean rule = list.get(position);
		((TextView) convertView.findViewById(R.id.text_time)).setText(rule.getStarttime() + "-" + rule.getEndtime());
		((TextView) convertView.findViewById(R.id.text_one_price)).setText(rule.getPrice() + unit);
		return convertView;
	}
}
