// Working replacement of the flexible-calendar library's BaseCellView (no registry serves it):
// a TextView for one calendar cell that draws a circle when selected and one dot per event colour.
package com.p_v.flexiblecalendar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.List;

public class BaseCellView extends TextView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<Integer> events;

    public BaseCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 当天的事件颜色（颜色资源 id），null 为无事件 */
    public void setEvents(List<Integer> colorResIds) {
        events = colorResIds;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        if (isSelected()) {
            paint.setColor(0x553F51B5);
            canvas.drawCircle(cx, cy, Math.min(cx, cy) * 0.9f, paint);
        }
        super.onDraw(canvas);
        if (events != null) {
            float r = 3 * getResources().getDisplayMetrics().density;
            for (int i = 0; i < events.size(); i++) {
                paint.setColor(getResources().getColor(events.get(i)));
                canvas.drawCircle(cx + (i * 3 - (events.size() - 1) * 1.5f) * r, getHeight() - 2 * r, r, paint);
            }
        }
    }
}
