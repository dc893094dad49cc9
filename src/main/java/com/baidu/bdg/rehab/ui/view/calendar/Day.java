package com.baidu.bdg.rehab.ui.view.calendar;

import android.content.Context;

/**
 * One calendar cell's date. The month is zero-based as in Calendar.MONTH; day 0 marks a header or
 * padding cell. nonData marks a day that has a schedule but no places left.
 */
public class Day implements Cloneable {

    private int mDay;
    private int mYear;
    private int mMonth;
    public boolean nonData;
    private CalendarAdapter mAdapter;

    public Day(Context context, int day, int year, int month) {
        this(context, day, year, month, false);
    }

    public Day(Context context, int day, int year, int month, boolean nonData) {
        mDay = day;
        mYear = year;
        mMonth = month;
        this.nonData = nonData;
    }

    public int getDay() {
        return mDay;
    }

    public int getYear() {
        return mYear;
    }

    public int getMonth() {
        return mMonth;
    }

    public void setAdapter(CalendarAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public Day clone() {
        try {
            return (Day) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
