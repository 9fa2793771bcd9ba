/*
 * Shows NoRobOrderData entries as rating rows, each with a star rating, avatar, name, comment time
 * and comment text. getView inflates item_no_rob_order only when no recycled row is passed, caches
 * its child views in a NoRobOrderViewHolder kept as the view's tag, then copies the element at the
 * position into them on every call.
 */
package com.obrelia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.obrelia.R;
import com.obrelia.data.NoRobOrderData;
import com.obrelia.data.NoRobOrderViewHolder;
import com.obrelia.utils.ImageLoader;

import java.util.List;

public class NoRobOrderAdapter extends BaseAdapter {

    List<NoRobOrderData> list;
    Context context;
    LayoutInflater inflater;

    public NoRobOrderAdapter(List<NoRobOrderData> list, Context context) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Unlike the other adapters here, the list is read without a null check, so it must be
        // non-null while attached.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids shift when elements are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NoRobOrderViewHolder holder = null;
        if (convertView == null) {
            // Inflating against the parent without attaching keeps the root's layout parameters;
            // the ListView adds the row itself.
            convertView = inflater.inflate(R.layout.item_no_rob_order, parent, false);
            holder = new NoRobOrderViewHolder();
            holder.ratingBar = (RatingBar) convertView.findViewById(R.id.item_no_rob_order_rating_bar);
            holder.avatarImageView = (ImageView) convertView.findViewById(R.id.item_no_rob_order_avatar);
            holder.commentTextView = (TextView) convertView.findViewById(R.id.item_no_rob_order_comment_textView);
            holder.commentTimeTextView = (TextView) convertView.findViewById(R.id.item_no_rob_order_time);
            holder.nameTextView = (TextView) convertView.findViewById(R.id.item_no_rob_order_title_TextView);
            convertView.setTag(holder);
        } else {
            holder = (NoRobOrderViewHolder) convertView.getTag();
        }
        NoRobOrderData data = list.get(position);
        // Every field is set on every call, so a recycled row keeps nothing from its previous
        // position.
        holder.ratingBar.setRating(data.getRatingBar());
        ImageLoader.displayImage(data.getAvatar(), holder.avatarImageView);
        holder.nameTextView.setText(data.getName());
        holder.commentTimeTextView.setText(data.getCommentTime());
        holder.commentTextView.setText(data.getComment());
        return convertView;
    }
}
