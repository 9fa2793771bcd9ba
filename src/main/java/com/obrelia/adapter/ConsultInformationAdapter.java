/*
 * Binds each ConsultInformationData entry into a swipeable row with avatar, name, time, matter
 * text and an unread-count badge for InformationRemindActivity. The activity gets each row's swipe
 * status changes and shares the unClosedSwipeViews list with the adapter. The size of that list
 * decides what a content tap does: with any swipe view listed, the tap only closes them all, and
 * with the list empty it opens ConsultActivity. Delete removes the entry from the backing list,
 * closes the open swipe views, drops this row's view from the shared list and refreshes.
 */
package com.obrelia.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obrelia.R;
import com.obrelia.activity.ConsultActivity;
import com.obrelia.activity.InformationRemindActivity;
import com.obrelia.data.ConsultInformationData;
import com.obrelia.data.ConsultInformationViewHolder;
import com.obrelia.view.SwipeView;

import java.util.ArrayList;
import java.util.List;

public class ConsultInformationAdapter extends BaseAdapter {
	List<ConsultInformationData> list;
	LayoutInflater inflater;
	InformationRemindActivity context;
	private InformationRemindActivity activity;
	/**
	 * Swipe views currently held open, shared with the host; whether it is empty decides whether a
	 * content tap navigates or only closes rows.
	 */
	private ArrayList<SwipeView> unClosedSwipeViews;
	public ConsultInformationAdapter(InformationRemindActivity activity,	List<ConsultInformationData> list, InformationRemindActivity context,
									 ArrayList<SwipeView> unClosedSwipeViews) {
		this.activity = activity;
		this.list = list;
		this.context = context;
		this.unClosedSwipeViews = unClosedSwipeViews;
		inflater = LayoutInflater.from(context);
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
		final ConsultInformationViewHolder holder;
		if (convertView == null) {
			// Only a freshly inflated view builds a holder; it is stored as the view's tag and
			// reused when the list hands back a recycled view.
			convertView = inflater.inflate(R.layout.item_fragment_consult_with_delete, null);
			holder = new ConsultInformationViewHolder();
			holder.swipeView = (SwipeView) convertView.findViewById(R.id.swipeview);
			// Every row reports its swipe open and close changes to the host.
			holder.swipeView.setOnSwipeStatusChangeListener(activity);
			holder.contentView = convertView.findViewById(R.id.item_fragment_consult_);
			holder.deleteTextView = (TextView)convertView.findViewById(R.id.item_fragment_consult_delete);
			holder.avatarImageView = (ImageView)convertView.findViewById(R.id.item_fragment_avatar_imageView);
			holder.matterTextView = (TextView)convertView.findViewById(R.id.item_fragment_matter);
			holder.nameTextView = (TextView)convertView.findViewById(R.id.item_fragment_name);
			holder.timeTextView = (TextView)convertView.findViewById(R.id.item_fragment_time);
			holder.msgNumber = (TextView)convertView.findViewById(R.id.item_fragment_msg_number);

			convertView.setTag(holder);
		} else {
			holder = (ConsultInformationViewHolder) convertView.getTag();
		}
		holder.avatarImageView.setImageResource(list.get(position).getAvatar());

		holder.nameTextView.setText(list.get(position).getName());

		holder.timeTextView.setText(list.get(position).getTime());

		holder.matterTextView.setText(list.get(position).getMatter());

		if (list.get(position).getMsgNumber() == 0) {
			holder.msgNumber.setVisibility(View.GONE);
		} else {
			// a recycled row may have hidden the badge
			holder.msgNumber.setVisibility(View.VISIBLE);
			// Concatenating with an empty string turns the count into text, so the CharSequence
			// overload of setText is used and a count of 3 shows as "3".
			holder.msgNumber.setText(""+list.get(position).getMsgNumber());
		}


		holder.contentView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(unClosedSwipeViews.size()==0){
					Intent intent = new Intent(activity,ConsultActivity.class);
					activity.startActivity(intent);
				}else{
					closeAllSwipeView();
				}
			}
		});
		holder.deleteTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Removes by the position captured at the last bind; the notifyDataSetChanged
				// below rebinds every row, re-registering listeners with current positions.
				list.remove(position);
				closeAllSwipeView();
				// closeAllSwipeView only calls close, so this row's swipe view is taken out of the
				// shared list explicitly before the refresh.
				unClosedSwipeViews.remove(holder.swipeView);
				ConsultInformationAdapter.this.notifyDataSetChanged();
			}
		});
		return convertView;
	}

	/**
	 * Calls close on each view in the shared list without altering the list itself.
	 */
	private void closeAllSwipeView(){
		for(SwipeView swipeView : unClosedSwipeViews){
			swipeView.close();
		}
	}
}
