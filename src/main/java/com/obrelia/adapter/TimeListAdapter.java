/*
 * Fills each activity_listview_time row from a RuleAppDateBean through CommonAdapter's row
 * recycling, showing the time span and the price followed by the unit.
 */
package com.obrelia.adapter;

import android.content.Context;

import com.obrelia.R;
import com.obrelia.activity.peixun.CommonAdapter;
import com.obrelia.activity.peixun.CommonViewHolder;
import com.obrelia.http.bean.RuleAppDateBean;

import java.util.List;

/**
 * 收费说明：每行一个时间段和它的单价，单价后跟构造时传入的单位
 */
public class TimeListAdapter extends CommonAdapter<RuleAppDateBean> {

	private String unit;

	public TimeListAdapter(Context context, List<RuleAppDateBean> list, String unit) {
		super(context, list, R.layout.activity_listview_time);
		this.unit = unit;
	}

	@Override
	public void convert(CommonViewHolder holder, RuleAppDateBean rule) {
		// The two times are joined by a hyphen with no spaces, so a start of 08:00 and an end of
		// 12:00 give 08:00-12:00.
		holder.setText(R.id.text_time, rule.getStarttime() + "-" + rule.getEndtime());
		// Plain string concatenation: a price of 50 with the unit /h prints 50/h, and a null unit
		// prints the word null.
		holder.setText(R.id.text_one_price, rule.getPrice() + unit);
	}
}
