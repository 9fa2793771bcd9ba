// Working replacement of the flexible-calendar library's FlexibleCalendarView (no registry serves it):
// a month grid (a weekday row and six week rows, Sunday first) whose cells come from the caller's
// ICalendarView; tapping a day of the shown month selects it and reports it to the OnDateClickListener.
package com.p_v.flexiblecalendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.p_v.flexiblecalendar.view.BaseCellView;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class FlexibleCalendarView extends LinearLayout {

    public interface ICalendarView {
        BaseCellView getCellView(int position, View convertView, ViewGroup parent, boolean isWithinCurrentMonth);

        BaseCellView getWeekdayCellView(int position, View convertView, ViewGroup parent);

        String getDayOfWeekDisplayValue(int dayOfWeek, String defaultValue);
    }

    public interface OnMonthChangeListener {
        /** direction: 1 下一月，-1 上一月 */
        void onMonthChange(int year, int month, int direction);
    }

    public interface OnDateClickListener {
        void onDateClick(int year, int month, int day);
    }

    public interface EventDataProvider {
        List<Integer> getEventsForTheDay(int year, int month, int day);
    }

    /** 选中的日期（month 从 0 起） */
    public static class SelectedDateItem {
        private final int year, month, day;

        SelectedDateItem(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }

        public int getYear() {
            return year;
        }

        public int getMonth() {
            return month;
        }

        public int getDay() {
            return day;
        }
    }

    private final List<View> cells = new ArrayList<>();
    private SelectedDateItem selected;
    private int year, month;
    private ICalendarView calendarView;
    private OnMonthChangeListener monthListener;
    private OnDateClickListener dateListener;
    private EventDataProvider eventProvider;

    public FlexibleCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        Calendar today = Calendar.getInstance();
        year = today.get(Calendar.YEAR);
        month = today.get(Calendar.MONTH);
        selected = new SelectedDateItem(year, month, today.get(Calendar.DAY_OF_MONTH));
    }

    public SelectedDateItem getSelectedDateItem() {
        return selected;
    }

    public void setCalendarView(ICalendarView calendarView) {
        this.calendarView = calendarView;
        build();
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthListener = listener;
    }

    public void setOnDateClickListener(OnDateClickListener listener) {
        dateListener = listener;
    }

    public void setEventDataProvider(EventDataProvider provider) {
        eventProvider = provider;
        build();
    }

    public void moveToNextMonth() {
        moveMonth(1);
    }

    public void moveToPreviousMonth() {
        moveMonth(-1);
    }

    /**
     * Months change only through these two calls; this stub has no swiping, unlike the library,
     * which pages months in a ViewPager.
     */
    private void moveMonth(int direction) {
        Calendar cal = Calendar.getInstance();
        cal.set(year, month, 1);
        cal.add(Calendar.MONTH, direction);
        year = cal.get(Calendar.YEAR);
        month = cal.get(Calendar.MONTH);
        build();
        if (monthListener != null)
            monthListener.onMonthChange(year, month, direction);
    }

    /** 重建当前月的格子，已有格子作为 convertView 交还给 ICalendarView */
    private void build() {
        if (calendarView == null)
            return;
        List<View> old = new ArrayList<>(cells);
        cells.clear();
        for (int i = 0; i < getChildCount(); i++)
            ((ViewGroup) getChildAt(i)).removeAllViews();
        removeAllViews();
        String[] names = new DateFormatSymbols(Locale.ENGLISH).getShortWeekdays();
        LinearLayout row = newRow();
        for (int i = 0; i < 7; i++) {
            BaseCellView cell = calendarView.getWeekdayCellView(i, old.isEmpty() ? null : old.get(i), row);
            cell.setText(calendarView.getDayOfWeekDisplayValue(Calendar.SUNDAY + i, names[Calendar.SUNDAY + i]));
            addCell(row, cell);
        }
        Calendar cal = Calendar.getInstance();
        cal.set(year, month, 1);
        // Weeks always start on Sunday here, where the library lets the first weekday be set; the
        // grid begins on the Sunday on or before the 1st, e.g. a month whose 1st is a Wednesday
        // (DAY_OF_WEEK 4) starts 3 days back.
        cal.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - cal.get(Calendar.DAY_OF_WEEK));
        for (int pos = 0; pos < 42; pos++) {
            if (pos % 7 == 0)
                row = newRow();
            final int y = cal.get(Calendar.YEAR), m = cal.get(Calendar.MONTH), d = cal.get(Calendar.DAY_OF_MONTH);
            boolean within = m == month;
            BaseCellView cell = calendarView.getCellView(pos, old.size() > pos + 7 ? old.get(pos + 7) : null, row, within);
            cell.setText(String.valueOf(d));
            cell.setAlpha(within ? 1f : 0.4f);
            cell.setSelected(within && y == selected.year && m == selected.month && d == selected.day);
            cell.setEvents(eventProvider == null ? null : eventProvider.getEventsForTheDay(y, m, d));
            cell.setOnClickListener(within ? v -> {
                selected = new SelectedDateItem(y, m, d);
                build();
                if (dateListener != null)
                    dateListener.onDateClick(y, m, d);
            } : null);
            cell.setClickable(within);
            addCell(row, cell);
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    private LinearLayout newRow() {
        LinearLayout row = new LinearLayout(getContext());
        addView(row, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        return row;
    }

    private void addCell(LinearLayout row, BaseCellView cell) {
        cell.setGravity(Gravity.CENTER);
        row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        cells.add(cell);
    }
}
