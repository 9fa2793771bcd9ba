/*
 * Binds DetailsInformationData messages for MyOrderFragment into swipeable rows with title, type
 * comment, time and an unread dot shown when the read flag is "0". The fragment receives swipe
 * status changes and shares the unClosedSwipeViews list, whose size decides whether a row tap acts
 * or only closes open rows. Deleting and marking read both go through HttpService with a ShowData
 * callback. The list and row change only when the reply's isSuccess is true, and otherwise the
 * server's message is shown in a toast.
 */
package com.obrelia.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bm.base.interfaces.ShowData;
import com.obrelia.R;
import com.obrelia.data.DetailsInformationData;
import com.obrelia.data.DetailsInformationViewHolder;
import com.obrelia.efanyiApp;
import com.obrelia.fragment.MyOrderFragment;
import com.obrelia.http.HttpService;
import com.obrelia.http.bean.DeleteMsgBean;
import com.obrelia.http.bean.UpdateReadBean;
import com.obrelia.http.postbean.DeleteMsgPostBean;
import com.obrelia.http.postbean.UpdateReadPostBean;
import com.obrelia.view.SwipeView;

import java.util.ArrayList;
import java.util.List;

public class DetailsInformationAdapter extends BaseAdapter {
	List<DetailsInformationData> list;
	LayoutInflater inflater;
	private MyOrderFragment fragment;
	private ArrayList<SwipeView> unClosedSwipeViews;
	public DetailsInformationAdapter(MyOrderFragment fragment, List<DetailsInformationData> list,
									 ArrayList<SwipeView> unClosedSwipeViews) {
		this.fragment = fragment;
		this.list = list;
		this.unClosedSwipeViews = unClosedSwipeViews;
		inflater = LayoutInflater.from(fragment.getActivity());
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
		final DetailsInformationViewHolder holder;
		if (convertView == null) {
			// Inflating against parent with attachToRoot false gives the row the parent's layout
			// parameters while leaving attachment to the list.
			convertView = inflater.inflate(R.layout.item_list_details_with_delete, parent,false);
			holder = new DetailsInformationViewHolder();
			holder.swipeView = (SwipeView) convertView.findViewById(R.id.swipeView);
			holder.swipeView.setOnSwipeStatusChangeListener(fragment);
			holder.orderImageView = (ImageView)convertView.findViewById(R.id.item_list_details_order);
			holder.pointImageView = (ImageView)convertView.findViewById(R.id.item_list_details_point);
			holder.timeTextView = (TextView)convertView.findViewById(R.id.item_list_details_time);

			holder.titleTextView = (TextView)convertView.findViewById(R.id.item_list_details_title);
			holder.typeCommentTextView = (TextView)convertView.findViewById(R.id.item_list_details_type_comment_textView);

			holder.relativeLayout = (RelativeLayout)convertView.findViewById(R.id.item_list_details_relative);
			holder.deleteTextView = (TextView)convertView.findViewById(R.id.item_fragment_consult_delete);
			convertView.setTag(holder);
		} else {
			holder = (DetailsInformationViewHolder) convertView.getTag();
		}

		holder.typeCommentTextView.setText(list.get(position).getTypeComment());
		holder.titleTextView.setText(list.get(position).getTitle());
		holder.timeTextView.setText(list.get(position).getTime());
		// Only "0" shows the dot; "1", the value set after a successful read update, or any other
		// text hides it.
		if(list.get(position).getIsRead().equals("0")){
			holder.pointImageView.setVisibility(View.VISIBLE);
		}else{
			holder.pointImageView.setVisibility(View.GONE);
		}

		// the row's own message, which the replies below act on even after other rows are removed
		final DetailsInformationData item = list.get(position);
		holder.deleteTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The request carries the current user ID and this message's id; nothing changes
				// locally until the reply arrives.
				HttpService.deleteMsg(fragment.getActivity(), new ShowData<DeleteMsgBean>() {
					@Override
					public void showData(DeleteMsgBean bean) {
						if (bean.isSuccess()){
							list.remove(item);
							// Closes every open swipe view, then drops this row's own view from
							// the shared list so a later tap finds it empty, then refreshes.
							closeAllSwipeView();
							unClosedSwipeViews.remove(holder.swipeView);
							notifyDataSetChanged();
						}else{
							Toast.makeText(fragment.getActivity(), bean.getMsg(), Toast.LENGTH_SHORT).show();
						}
					}
				}, new DeleteMsgPostBean(efanyiApp.getApp().getUserID(),list.get(position).getId()));
			}
		});
		holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With no swipe view open the tap marks the message read; otherwise it only closes
				// the open rows.
				if(unClosedSwipeViews.size()==0){
					HttpService.updateRead(fragment.getActivity(), new ShowData<UpdateReadBean>() {
						@Override
						public void showData(UpdateReadBean bean) {
							if (bean.isSuccess()){
								holder.pointImageView.setVisibility(View.INVISIBLE);
								item.setIsRead("1");
							}else{
								Toast.makeText(fragment.getActivity(), bean.getMsg(), Toast.LENGTH_SHORT).show();
							}
						}
					}, new UpdateReadPostBean(list.get(position).getId()));
					// Runs right after the request is sent, so the dot disappears without waiting
					// for the reply; the success branch then records "1" on the item so a later
					// bind keeps it hidden.
					holder.pointImageView.setVisibility(View.GONE);
				}else{
					closeAllSwipeView();
				}
			}
		});
		return convertView;
	}

	/**
	 * Calls close on every view in the shared list; removing entries from it is left to the
	 * callers.
	 */
	private void closeAllSwipeView(){
		for(SwipeView swipeView : unClosedSwipeViews){
			swipeView.close();
		}
	}
}
