/*
 * Lets a row slide left to reveal a delete view: onLayout places the content across the row's
 * width and the delete view just past it, track follows a horizontal drag by scrolling the row,
 * and on release open or close settles it. The open flag guards the listener calls, and close
 * defers its onClose to the main thread.
 */
package com.obrelia.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 可侧滑的列表行：第一个子 View 是内容，占满整行；第二个子 View 是删除按钮，放在内容右侧，
 * 向左滑动后露出。
 */
public class SwipeView extends FrameLayout {

    public interface OnSwipeStatusChangeListener {
        void onOpen(SwipeView swipeView);

        void onClose(SwipeView swipeView);

        void onSwiping(SwipeView swipeView);
    }

    private OnSwipeStatusChangeListener listener;
    /**
     * Uses the main looper, so close's callback runs on the UI thread after the current work
     * finishes.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private boolean open;
    private boolean swiping;
    private float downX, downY;
    /**
     * The scroll position at touch down, so a drag on an open row continues from where it is.
     */
    private int downScrollX;

    public SwipeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSwipeStatusChangeListener(OnSwipeStatusChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        // Requires a first child; a row without one throws here.
        getChildAt(0).layout(0, 0, width, height);
        if (getChildCount() > 1) {
            View delete = getChildAt(1);
            // Placed outside the row's bounds, so it appears only as the row scrolls left, by up
            // to its own width.
            delete.layout(width, 0, width + delete.getMeasuredWidth(), height);
        }
    }

    /**
     * Uses the laid-out width, so before the first layout it is 0 and the row cannot scroll.
     */
    private int deleteWidth() {
        return getChildCount() > 1 ? getChildAt(1).getWidth() : 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returns true only once a swipe starts, which takes the gesture away from children such
        // as the row's clickable content.
        return track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        // Always consumes the event, so the row keeps receiving the rest of any gesture that
        // reaches it.
        return true;
    }

    /**
     * 横向移动超过 touchSlop 且大于纵向移动时开始滑动；松手时露出超过一半则打开，否则关闭
     */
    private boolean track(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                downScrollX = getScrollX();
                swiping = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                // For example, with a touch slop of 16, a move of 20 right and 5 down starts a
                // swipe, while 20 right and 30 down does not.
                if (!swiping && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    swiping = true;
                    // Stops the list from taking over the gesture to scroll while the row is
                    // swiping.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    if (listener != null)
                        listener.onSwiping(this);
                }
                // Dragging left gives a negative dx and so a positive scroll, clamped between 0
                // and the delete width: with a 120 pixel delete view, a start at 0 and dx of -50,
                // the scroll is 50.
                if (swiping)
                    scrollTo(Math.max(0, Math.min(deleteWidth(), downScrollX - (int) dx)), 0);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (swiping) {
                    // For example, with a 120 pixel delete view, releasing at 61 opens the row and
                    // releasing at 60 closes it.
                    if (getScrollX() > deleteWidth() / 2)
                        open();
                    else
                        close();
                }
                // A tap never sets swiping, so the release leaves the row where it was and the
                // click reaches the children.
                swiping = false;
                break;
        }
        return swiping;
    }

    private void open() {
        scrollTo(deleteWidth(), 0);
        // The flag stops onOpen from firing again when a row that is already open is opened again.
        if (!open) {
            open = true;
            if (listener != null)
                listener.onOpen(this);
        }
    }

    /**
     * 关闭删除按钮。onClose 随后在主线程通知，因为调用者常在遍历打开的行时关闭它们，
     * 而 onClose 会把行从那个列表中移除。
     */
    public void close() {
        scrollTo(0, 0);
        if (open) {
            open = false;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Checks the flag again, so a row reopened before the posted task runs reports
                    // no close.
                    if (!open && listener != null)
                        listener.onClose(SwipeView.this);
                }
            });
        }
    }
}
