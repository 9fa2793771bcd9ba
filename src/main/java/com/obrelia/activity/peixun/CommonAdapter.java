/*
 * Implements the ListView adapter contract over a List and leaves subclasses to supply a row
 * layout and a convert method. getView inflates a row only when no recycled view is offered;
 * otherwise it takes the holder back from the view's tag. It then records the position and calls
 * convert to fill the row.
 */
package com.obrelia.activity.peixun;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 通用列表适配器：每行用 layoutId 加载，由 convert 填入数据
 */
public abstract class CommonAdapter<T> extends BaseAdapter {
    private Context context;
    /**
     * Held by reference, so the count and items are read from the caller's list on every call, and
     * edits to it appear after notifyDataSetChanged.
     */
    private List<T> list;
    private int layoutId;

    public CommonAdapter(Context context, List<T> list, int layoutId) {
        this.context = context;
        this.list = list;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // attachToRoot is false because the ListView adds the row itself. A recycled convertView
        // must come from this adapter, since its tag is cast to CommonViewHolder.
        CommonViewHolder holder = convertView == null
                ? new CommonViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false))
                : (CommonViewHolder) convertView.getTag();
        // Set on every bind because a recycled holder last showed another position.
        holder.position = position;
        convert(holder, getItem(position));
        return holder.convertView;
    }

    public abstract void convert(CommonViewHolder holder, T item);
}
