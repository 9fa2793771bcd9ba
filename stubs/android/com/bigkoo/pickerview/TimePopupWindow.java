// Working replacement of the pickerview library's TimePopupWindow (no registry serves it):
// a bottom PopupWindow with year, month and day NumberPickers and a 确定 button that hands the
// chosen date to the listener.
package com.bigkoo.pickerview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import java.util.Calendar;
import java.util.Date;

public class TimePopupWindow extends PopupWindow {

    public enum Type {
        YEAR_MONTH_DAY
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private final NumberPicker year, month, day;
    private OnTimeSelectListener listener;

    public TimePopupWindow(Context context, Type type) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        Button confirm = new Button(context);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> {
            if (listener != null)
                listener.onTimeSelect(getTime());
            dismiss();
        });
        root.addView(confirm);
        LinearLayout row = new LinearLayout(context);
        year = addPicker(row, 1900, 2100);
        month = addPicker(row, 1, 12);
        // The day picker always spans 1 to 31 whatever month is shown, where the library's day
        // wheel follows the month's length; getTime makes up for it, so 31 picked in February
        // becomes that month's last day.
        day = addPicker(row, 1, 31);
        root.addView(row);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private static NumberPicker addPicker(LinearLayout row, int min, int max) {
        NumberPicker p = new NumberPicker(row.getContext());
        p.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        p.setMinValue(min);
        p.setMaxValue(max);
        row.addView(p, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return p;
    }

    /** 选中的日期；日超出该月天数时取该月最后一天 */
    private Date getTime() {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(year.getValue(), month.getValue() - 1, 1);
        cal.set(Calendar.DAY_OF_MONTH, Math.min(day.getValue(), cal.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return cal.getTime();
    }

    /** 设置打开时显示的日期 */
    public void setTime(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        year.setValue(cal.get(Calendar.YEAR));
        month.setValue(cal.get(Calendar.MONTH) + 1);
        day.setValue(cal.get(Calendar.DAY_OF_MONTH));
    }

    public void setCyclic(boolean cyclic) {
        year.setWrapSelectorWheel(cyclic);
        month.setWrapSelectorWheel(cyclic);
        day.setWrapSelectorWheel(cyclic);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }
}
