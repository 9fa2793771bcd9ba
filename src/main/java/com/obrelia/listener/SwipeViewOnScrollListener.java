/*
 * Closes every open swipe row as soon as a list leaves the idle scroll state, so no row stays open
 * while the list moves.
 */
package com.obrelia.listener;

import android.widget.AbsListView;

import com.obrelia.view.SwipeView;

import java.util.ArrayList;

/**
 * 列表开始滚动时关闭所有打开的侧滑行
 */
public class SwipeViewOnScrollListener implements AbsListView.OnScrollListener {
    /**
     * The caller's own list, kept by reference rather than copied, so rows the caller adds later
     * are closed too.
     */
    private ArrayList<SwipeView> unClosedSwipeViews;

    public SwipeViewOnScrollListener(ArrayList<SwipeView> unClosedSwipeViews) {
        this.unClosedSwipeViews = unClosedSwipeViews;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Touch scrolling and flinging both count, so open rows close when scrolling starts;
        // calling close on a row that is already closed only resets its scroll.
        if (scrollState != SCROLL_STATE_IDLE) {
            for (SwipeView swipeView : unClosedSwipeViews) {
                swipeView.close();
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
