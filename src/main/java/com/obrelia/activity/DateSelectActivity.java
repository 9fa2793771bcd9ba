/*
 * Builds a date-picking screen: a ListView whose header holds a month calendar, arrow buttons, a
 * month label and a radio group of times, followed by rows of plans. Calendar taps and radio
 * choices are kept in fields, the arrows page the calendar, and the label follows each month
 * change. The plan rows and the coloured event dots come from fixed sample values in this class,
 * and the header's right text opens AddRemarkActivity. initWidget must run before initDateView,
 * because the calendar is looked up inside the header view that initWidget inflates.
 */
package com.obrelia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.obrelia.BaseActivity;
import com.obrelia.R;
import com.obrelia.adapter.DateSelectAdapter;
import com.obrelia.data.DateSelectData;
import com.obrelia.view.MyRadioGroup;
import com.p_v.flexiblecalendar.FlexibleCalendarView;
import com.p_v.flexiblecalendar.view.BaseCellView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 选择时间界面
 */
public class DateSelectActivity extends BaseActivity implements MyRadioGroup.OnCheckedChangeListener, View.OnClickListener {

    private Intent intent;
    private View dateView;
    private ListView listView;
    private MyRadioGroup radioGroup;
    private List<DateSelectData> planList;
    private DateSelectAdapter adapter;
    private FlexibleCalendarView calendarView;
    private TextView monthTextView;
    /**
     * Text of the radio button last checked, or null before any check.
     */
    private String time;

    /**
     * Date of the last calendar tap; all three stay 0 until a date is tapped.
     */
    private int year;
    private int month;
    private int day;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_date_select);
        intent = new Intent();
        setTitle(R.string.activity_date_select_title);
        setRightText(R.string.date_activity_add_plan);
        initWidget();
        initDateView();
    }

    //初始化控件
    private void initWidget() {
        // The header is kept in a field so initDateView can later find the calendar, arrows and
        // label inside it.
        dateView = LayoutInflater.from(this).inflate(R.layout.item_date_select_view, null);
        radioGroup = (MyRadioGroup) dateView.findViewById(R.id.activity_date_select_time_group);
        radioGroup.setOnCheckedChangeListener(this);

        findViewById(R.id.head_right_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToNextActivity(AddRemarkActivity.class);
            }
        });

        listView = (ListView) findViewById(R.id.activity_date_select_list);
        // The header is added before setAdapter below; on older Android versions a ListView
        // refuses a header added after its adapter is set.
        listView.addHeaderView(dateView);

        initData();
        adapter = new DateSelectAdapter(this, planList);
        listView.setAdapter(adapter);
    }

    //list数据
    private void initData() {
        planList = new ArrayList<>();
        // Three sample rows with dates 10.19-10.20, 10.19-10.21 and 10.19-10.22, status 1 only on
        // the third and 0 on the others.
        for (int i = 0; i < 3; i++) {
            DateSelectData data = new DateSelectData();
            if (i == 2)
                data.setStatues(1);
            else
                data.setStatues(0);
            data.setDate("10.19-10.2" + i);
            data.setPlan("i need to do " + i);
            planList.add(data);
        }
    }

    private void initDateView() {
        calendarView = (FlexibleCalendarView) dateView.findViewById(R.id.activity_date_select_calendar_view);
        ImageView leftArrow = (ImageView) dateView.findViewById(R.id.activity_date_select_left);
        ImageView rightArrow = (ImageView) dateView.findViewById(R.id.activity_date_select_right);
        monthTextView = (TextView) dateView.findViewById(R.id.activity_date_select_month_text_view);

        Calendar cal = Calendar.getInstance();
        // Day 1 is set so the month cannot roll over: keeping today's day, a 31st applied to a
        // 30-day month would move the label into the next month.
        cal.set(calendarView.getSelectedDateItem().getYear(), calendarView.getSelectedDateItem().getMonth(), 1);
        // Calendar months start at 0, so a selected month of 8 in 2015 gives the label September
        // 2015.
        monthTextView.setText(cal.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.ENGLISH) + " " + calendarView.getSelectedDateItem().getYear());

        leftArrow.setOnClickListener(this);
        rightArrow.setOnClickListener(this);

        calendarView.setOnMonthChangeListener(new FlexibleCalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month, int direction) {
                Calendar cal = Calendar.getInstance();
                cal.set(year, month, 1);
                // Same label rule as at start-up, recomputed for each month the calendar reports.
                monthTextView.setText(cal.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.ENGLISH) + " " + year);
            }
        });

        calendarView.setCalendarView(new FlexibleCalendarView.ICalendarView() {

            @Override
            public BaseCellView getCellView(int position, View convertView, ViewGroup parent, boolean isWithinCurrentMonth) {
                BaseCellView cellView = (BaseCellView) convertView;
                // A recycled cell is returned as it is; a new one is inflated only when there is
                // nothing to reuse.
                if (cellView == null) {
                    LayoutInflater inflater = LayoutInflater.from(DateSelectActivity.this);
                    cellView = (BaseCellView) inflater.inflate(R.layout.calendar3_date_cell_view, null);
                }

                return cellView;
            }

            @Override
            public BaseCellView getWeekdayCellView(int position, View convertView, ViewGroup parent) {
                BaseCellView cellView = (BaseCellView) convertView;
                if (cellView == null) {
                    LayoutInflater inflater = LayoutInflater.from(DateSelectActivity.this);
                    cellView = (BaseCellView) inflater.inflate(R.layout.calendar3_week_cell_view, null);
                    // Styling is applied only to newly inflated weekday cells; reused cells keep
                    // the colours and size set when they were made.
                    cellView.setBackgroundColor(getResources().getColor(R.color.background_white));
                    cellView.setTextColor(getResources().getColor(R.color.font_fixed_color));
                    cellView.setTextSize(15);
                }
                return cellView;
            }

            @Override
            public String getDayOfWeekDisplayValue(int dayOfWeek, String defaultValue) {
                // Only the first character of the calendar's default name is shown, so a default
                // of Mon gives M.
                return String.valueOf(defaultValue.charAt(0));
            }
        });

        calendarView.setOnDateClickListener(new FlexibleCalendarView.OnDateClickListener() {
            @Override
            public void onDateClick(int year, int month, int day) {
                // Qualified with the class name because the callback's parameters hide the fields
                // of the same names.
                DateSelectActivity.this.year = year;
                DateSelectActivity.this.month = month;
                DateSelectActivity.this.day = day;
                Log.e("----------->", year + " " + month + "1" + " " + day);
            }
        });

        //Sample displaying event indicators
        calendarView.setEventDataProvider(new FlexibleCalendarView.EventDataProvider() {
            @Override
            public List<Integer> getEventsForTheDay(int year, int month, int day) {
                //Return list of colors
                List<Integer> list = null;

                // Days are matched on fixed year, month and day values; the first group gets a
                // blue dot and the second a red one.
                if (year == 2015 && month == 8 && day == 7 ||
                        year == 2015 && month == 8 && day == 29 ||
                        year == 2015 && month == 8 && day == 5 ||
                        year == 2015 && month == 8 && day == 9) {
                    list = new ArrayList<>(1);
                    list.add(android.R.color.holo_blue_light);
                } else if (year == 2015 && month == 8 && day == 31 ||
                        year == 2015 && month == 8 && day == 22 ||
                        year == 2015 && month == 8 && day == 18 ||
                        year == 2015 && month == 9 && day == 11) {
                    list = new ArrayList<>(1);
                    list.add(android.R.color.holo_red_dark);
                }

                return list;

            }
        });
    }

    @Override
    public void onCheckedChanged(MyRadioGroup group, int checkedId) {
        // The checked button's label becomes time; the lookup uses the id passed by the group.
        RadioButton button = (RadioButton) findViewById(checkedId);
        time = button.getText().toString();
        Log.e("------------>", time);
    }

    @Override
    public void onClick(View v) {
        // Each arrow pages the calendar by one month in its direction.
        switch (v.getId()) {
            case R.id.activity_date_select_left:
                calendarView.moveToPreviousMonth();
                break;
            case R.id.activity_date_select_right:
                calendarView.moveToNextMonth();
                break;
        }
    }
}
