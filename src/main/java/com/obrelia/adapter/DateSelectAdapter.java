/*
 * Fills a vertical timeline of date plans, each row showing a dot and a connecting line coloured
 * by the entry's status, plus its date and plan text. Status 0 gives blue images and any other
 * value red. The last row hides its line so the timeline stops at the final dot. A null plan list
 * is treated as empty.
 */
package com.obrelia.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obrelia.R;
import com.obrelia.activity.DateSelectActivity;
import com.obrelia.data.DateSelectData;

import java.util.List;

public class DateSelectAdapter extends BaseAdapter {

	private List<DateSelectData> planList;

	private DateSelectActivity activity;

	private LayoutInflater layoutInflater;

	public DateSelectAdapter(DateSelectActivity activity,
			List<DateSelectData> planList) {
		super();
		this.activity = activity;
		this.planList = planList;
		layoutInflater = LayoutInflater.from(activity);

	}

	@Override
	public int getCount() {
		// A null list reports zero rows, so the list shows nothing and getView is not reached.
		return planList == null ? 0 : planList.size();
	}

	@Override
	public Object getItem(int position) {
		return planList == null ? null : planList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return planList == null ? 0 : position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		if (convertView == null) {
			holder = new Holder();
			convertView = layoutInflater
					.inflate(R.layout.item_date_plan, null);
			holder.dotImage = (ImageView) convertView
					.findViewById(R.id.item_date_plan_dot);
			holder.lineImage = (ImageView) convertView
					.findViewById(R.id.item_date_plan_line);
			holder.dateText = (TextView) convertView
					.findViewById(R.id.item_date_plan_date);
			holder.needText = (TextView) convertView
					.findViewById(R.id.item_date_plan_need);
			convertView.setTag(holder);

		} else {
			holder = (Holder) convertView.getTag();
		}

		DateSelectData dateSelectData = planList.get(position);

		if (dateSelectData.getStatues() == 0) {
			holder.dotImage.setImageResource(R.drawable.blue_dot);
			holder.lineImage.setImageResource(R.drawable.blue_line);
		} else {
			holder.dotImage.setImageResource(R.drawable.red_dot);
			holder.lineImage.setImageResource(R.drawable.red_line);
		}
		// the last entry has no connecting line; recycled rows need it back
		if (position == planList.size() - 1) {
			// With three plans only position 2 takes this branch; positions 0 and 1 take the
			// visible branch.
			holder.lineImage.setVisibility(View.GONE);
		} else {
			holder.lineImage.setVisibility(View.VISIBLE);
		}
		holder.dateText.setText(dateSelectData.getDate());
		holder.needText.setText(dateSelectData.getPlan());
		return convertView;
	}

	/**
	 * Caches the four row views so a recycled row skips the findViewById lookups; one instance
	 * lives in each row view's tag.
	 */
	public class Holder {
		public ImageView dotImage;
		public ImageView lineImage;
		public TextView dateText;
		public TextView needText;
	}

}
