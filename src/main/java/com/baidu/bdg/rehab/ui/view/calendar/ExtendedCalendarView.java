package com.baidu.bdg.rehab.ui.view.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.bdg.rehab.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Month calendar: a title with previous/next month buttons over a grid fed by CalendarAdapter (its
 * first row is the week-day names). Showing a month reports it as "yyyyMM"; tapping a day from
 * today up to two months ahead selects it and reports its date (at midnight).
 */
public class ExtendedCalendarView extends LinearLayout {

    public interface OnMonthChangedListener {
        void onMonthChangedListener(String month);
    }

    public interface OnDaySelectedListener {
        void onDaySelected(Date day);
    }

    public OnDaySelectedListener mDaySelectedListener;
    private OnMonthChangedListener mMonthChangedListener;
    private final Calendar mCalendar;
    private final CalendarAdapter mAdapter;
    private final TextView mMonthTitle;

    public ExtendedCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.search_calendar, this, true);
        mCalendar = Calendar.getInstance();
        mAdapter = new CalendarAdapter(context, mCalendar);
        mMonthTitle = (TextView) findViewById(R.id.tv_calendar_month);
        GridView grid = (GridView) findViewById(R.id.gv_calendar);
        grid.setAdapter(mAdapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position < 7) {
                    return;
                }
                Day day = (Day) mAdapter.getItem(position);
                if (day.getDay() == 0 || !mAdapter.isWithinTwoMonth(day)) {
                    return;
                }
                mAdapter.setClickedDay(day);
                mAdapter.notifyDataSetChanged();
                if (mDaySelectedListener != null) {
                    mDaySelectedListener.onDaySelected(getClickedDate());
                }
            }
        });
        findViewById(R.id.layout_calendar_pre).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mCalendar.add(Calendar.MONTH, -1);
                rebuildCalendar();
            }
        });
        findViewById(R.id.layout_calendar_next).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mCalendar.add(Calendar.MONTH, 1);
                rebuildCalendar();
            }
        });
        mAdapter.refreshDays();
        updateTitle();
    }

    public void setOnMonthChangedListener(OnMonthChangedListener listener) {
        mMonthChangedListener = listener;
    }

    public void setOnDaySelectedListener(OnDaySelectedListener listener) {
        mDaySelectedListener = listener;
    }

    /**
     * The selected day at midnight; today until a day is tapped.
     */
    public Date getClickedDate() {
        Day day = mAdapter.getClickedDay();
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(day.getYear(), day.getMonth(), day.getDay());
        return c.getTime();
    }

    /**
     * Days with schedule data; they get a mark on the next refresh.
     */
    public void setDaysData(ArrayList<Day> days) {
        mAdapter.setDataDays(days);
    }

    /**
     * Redraws the shown month.
     */
    public void refreshCalendar() {
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds the cells of the shown month and reports the month to the listener.
     */
    public void rebuildCalendar() {
        mAdapter.refreshDays();
        mAdapter.notifyDataSetChanged();
        updateTitle();
        if (mMonthChangedListener != null) {
            mMonthChangedListener.onMonthChangedListener(String.format(Locale.US, "%04d%02d",
                    mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH) + 1));
        }
    }

    private void updateTitle() {
        mMonthTitle.setText(mCalendar.get(Calendar.YEAR) + "年" + (mCalendar.get(Calendar.MONTH) + 1) + "月");
    }
}
