// Working replacement of the maker's base library com.bm.base (no registry serves it): a RadioButton
// that draws a red badge with a number at its top right corner while the number is above 0.
package com.bm.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RadioButton;

public class RedRadioButton extends RadioButton {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int number;

    public RedRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNumber(int number) {
        this.number = number;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (number <= 0) return;
        float r = getTextSize() * 0.6f, cx = getWidth() - r, cy = r;
        paint.setColor(Color.RED);
        canvas.drawCircle(cx, cy, r, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(r * 1.2f);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(String.valueOf(number), cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
