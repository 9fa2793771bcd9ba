// Working replacement of the pull-to-refresh library's PullToRefreshListView (no registry serves it):
// a PullToRefreshBase around a ListView whose first header row and last footer row hold the refresh
// indicators (so list positions start at 1, as callers expect).
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView list = new ListView(context);
        FrameLayout header = new FrameLayout(context), footer = new FrameLayout(context);
        header.addView(startIndicator);
        footer.addView(endIndicator);
        list.addHeaderView(header, null, false);
        list.addFooterView(footer, null, false);
        return list;
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        getRefreshableView().setOnItemClickListener(listener);
    }

    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        getRefreshableView().setOnScrollListener(listener);
    }
}
