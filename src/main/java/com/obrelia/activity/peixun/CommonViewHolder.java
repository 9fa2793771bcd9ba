/*
 * Wraps one inflated row. The constructor stores the holder in the row's tag so CommonAdapter can
 * recover it from a recycled view, and getView caches child lookups by id.
 */
package com.obrelia.activity.peixun;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * CommonAdapter 的行：缓存查找过的子 View，并记录当前显示的位置
 */
public class CommonViewHolder {
    /**
     * Keyed by view id and filled lazily, with one findViewById per id per row.
     */
    private final SparseArray<View> views = new SparseArray<>();
    final View convertView;
    int position;

    CommonViewHolder(View convertView) {
        this.convertView = convertView;
        convertView.setTag(this);
    }

    public View getView(int id) {
        View view = views.get(id);
        // An id absent from the row caches null, so it is searched for again on every call.
        if (view == null) {
            view = convertView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }

    public CommonViewHolder setText(int id, CharSequence text) {
        ((TextView) getView(id)).setText(text);
        return this;
    }

    public int getPosition() {
        return position;
    }
}
