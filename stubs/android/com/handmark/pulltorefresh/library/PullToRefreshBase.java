// Working replacement of the pull-to-refresh library's PullToRefreshBase (no registry serves it):
// a layout holding the refreshable view; a drag past the view's top (or bottom) edge in an enabled
// direction shows a "正在刷新..." indicator and calls the refresh listener until onRefreshComplete().
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends FrameLayout {

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;
        /** 旧名，同 PULL_FROM_START */
        public static final Mode PULL_DOWN_TO_REFRESH = PULL_FROM_START;
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    protected final TextView startIndicator, endIndicator;
    private final T refreshableView;
    /**
     * Stays PULL_FROM_START until setMode is called; attrs are never read for it here, unlike the
     * library, which takes the mode from its ptrMode attribute.
     */
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener<T> listener;
    private OnRefreshListener2<T> listener2;
    private boolean refreshing;
    private float downY;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        startIndicator = indicator(context);
        endIndicator = indicator(context);
        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    private static TextView indicator(Context context) {
        TextView v = new TextView(context);
        v.setText("正在刷新...");
        v.setGravity(android.view.Gravity.CENTER);
        v.setPadding(0, 20, 0, 20);
        v.setVisibility(GONE);
        return v;
    }

    /** 创建被包裹的视图（子类可把 startIndicator/endIndicator 放进去） */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public T getRefreshableView() {
        return refreshableView;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        this.listener = listener;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.listener2 = listener;
    }

    /** 按当前模式开始刷新（允许下拉时为下拉，否则为上拉） */
    public void setRefreshing() {
        if (mode == Mode.PULL_FROM_START || mode == Mode.BOTH)
            refresh(true);
        else if (mode == Mode.PULL_FROM_END)
            refresh(false);
    }

    public void onRefreshComplete() {
        refreshing = false;
        startIndicator.setVisibility(GONE);
        endIndicator.setVisibility(GONE);
    }

    private void refresh(boolean fromStart) {
        if (refreshing)
            return;
        refreshing = true;
        (fromStart ? startIndicator : endIndicator).setVisibility(VISIBLE);
        if (listener2 != null) {
            if (fromStart)
                listener2.onPullDownToRefresh(this);
            else
                listener2.onPullUpToRefresh(this);
        } else if (listener != null) {
            listener.onRefresh(this);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            // Unlike the library, no header follows the finger and no touch is intercepted: the
            // drag is judged only at ACTION_UP against 60dp, so at density 2 a pull of over 120
            // pixels past an unscrollable top starts a refresh.
            float dy = ev.getY() - downY, min = 60 * getResources().getDisplayMetrics().density;
            if (dy > min && (mode == Mode.PULL_FROM_START || mode == Mode.BOTH)
                    && !refreshableView.canScrollVertically(-1))
                refresh(true);
            else if (-dy > min && (mode == Mode.PULL_FROM_END || mode == Mode.BOTH)
                    && !refreshableView.canScrollVertically(1))
                refresh(false);
        }
        return super.dispatchTouchEvent(ev);
    }
}
