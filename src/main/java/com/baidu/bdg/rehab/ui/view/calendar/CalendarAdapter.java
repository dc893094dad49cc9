/*
 * Backs a month-grid calendar: seven weekday heading cells starting with Sunday, then blank
 * padding cells up to the weekday of the first, then one cell per day of the month. The
 * constructor moves mCalendar to day one, and refreshDays builds the cells from it; refreshDays
 * must run before the grid is shown, since until then getCount is 1. getView gives each day a
 * selected, today or normal background and, for days passed through setDataDays, a dot whose color
 * depends on nonData and on whether the day is selected or today. isWithinTwoMonth checks a day
 * against the device clock, independent of the grid.
 */
package com.baidu.bdg.rehab.ui.view.calendar;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.bdg.rehab.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class CalendarAdapter extends BaseAdapter {

    /**
     * Always 0, so every FIRST_DAY_OF_WEEK term in refreshDays adds nothing and the grid starts on
     * Sunday.
     */
    static final int FIRST_DAY_OF_WEEK = 0;
    Calendar mCalendar;
    Context mContext;
    /**
     * One label per grid cell; its length is the cell count that getCount returns.
     */
    public String[] mDays = { "" };
    //日期数据源
    ArrayList<Day> mDayList = new ArrayList<Day>();
    //与数据相关的日期列表
    ArrayList<Day> mDataDays = new ArrayList<Day>();
    //当前选择的日期
    private Day mClickedDay;
    //真实的当前日期
    private Day mCurDay;

    /**
     * The selected day and the marked current day both start as the date cal holds on entry; cal
     * is then moved to day one, and since it is the caller's object, the caller sees that change
     * too.
     */
    public CalendarAdapter(Context context, Calendar cal) {
        mCalendar = cal;
        mContext = context;
        mClickedDay = new Day(context, cal.get(Calendar.DAY_OF_MONTH), cal
                .get(Calendar.YEAR), cal.get(Calendar.MONTH), false);
        mCurDay = mClickedDay.clone();
        cal.set(Calendar.DAY_OF_MONTH, 1);
    }

    @Override
    public int getCount() {

        return mDays.length;
    }

    @Override
    public Object getItem(int position) {
        // Indices line up with grid positions because the header and padding cells also hold blank
        // Day entries.
        return mDayList.get(position);
    }

    @Override
    public long getItemId(int position) {

        // Every item has id 0.
        return 0;
    }

    public int getMonth() {
        return mCalendar.get(Calendar.MONTH);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = null;
        LayoutInflater vi = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Positions 0 to 6 form the weekday header row, Sunday first, matching DAY_OF_WEEK order.
        if (position >= 0 && position < 7) {
            v = vi.inflate(R.layout.search_calendar_day_of_week, null);
            TextView day = (TextView) v.findViewById(R.id.tv_dayweek);
            if (position == 0) {
                day.setText(R.string.sunday);
            } else if (position == 1) {
                day.setText(R.string.monday);
            } else if (position == 2) {
                day.setText(R.string.tuesday);
            } else if (position == 3) {
                day.setText(R.string.wednesday);
            } else if (position == 4) {
                day.setText(R.string.thursday);
            } else if (position == 5) {
                day.setText(R.string.friday);
            } else if (position == 6) {
                day.setText(R.string.saturday);
            }
        } else {
            v = vi.inflate(R.layout.search_calendar_day_view, null);
            FrameLayout layout = (FrameLayout) v.findViewById(R.id.today_frame);
            Calendar calendar = Calendar.getInstance(TimeZone.getDefault(),
                    Locale.getDefault());
            Day day = mDayList.get(position);
            TextView dayTV = (TextView) v.findViewById(R.id.tv_dayview);
            ImageView hasAppointment = (ImageView) v
                    .findViewById(R.id.has_appointment);
            boolean has = false;
            // The first data day with the same year, month and day decides the dot, and its
            // nonData flag is copied onto the grid's Day.
            if (mDataDays.size() > 0) {
                for (Day d : mDataDays) {
                    if (d.getYear() == day.getYear()
                            && d.getMonth() == day.getMonth()
                            && d.getDay() == day.getDay()) {
                        day.nonData = d.nonData;
                        has = true;
                        break;
                    }
                }
            }
            if (has) {
                // Gray for nonData days; otherwise white when the day is the selected day or the
                // current day, and blue elsewhere.
                if (day.nonData) {
                    hasAppointment.setImageResource(R.drawable.gray_round);
                } else {
                    if ((day.getYear() == mClickedDay.getYear()
                        && day.getMonth() == mClickedDay.getMonth()
                        && day.getDay() == mClickedDay.getDay()) ||
                            (day.getYear() == mCurDay.getYear()
                                    && day.getMonth() == mCurDay.getMonth()
                                    && day.getDay() == mCurDay.getDay())) {
                        hasAppointment.setImageResource(R.drawable.white_round);
                    } else {
                        hasAppointment.setImageResource(R.drawable.blue_round);
                    }
                }
                hasAppointment.setVisibility(View.VISIBLE);
            } else {
                hasAppointment.setVisibility(View.INVISIBLE);
            }

            RelativeLayout dayview = (RelativeLayout) v
                    .findViewById(R.id.layout_dayview);
            dayTV.setVisibility(View.VISIBLE);
            dayview.setVisibility(View.VISIBLE);
            // Day number 0 marks the header and padding cells built by refreshDays, which are
            // hidden entirely.
            if (day.getDay() == 0) {
                dayview.setVisibility(View.GONE);
            } else {
                dayTV.setVisibility(View.VISIBLE);
                dayTV.setText(String.valueOf(day.getDay()));
                dayTV.setTextColor(0xffffffff);
                // Selection is checked before the current day, so a selected current day uses the
                // selected background; both keep white text, while other days get gray text.
                if (day.getYear() == mClickedDay.getYear()
                        && day.getMonth() == mClickedDay.getMonth()
                        && day.getDay() == mClickedDay.getDay()) {
                    dayTV.setBackgroundResource(R.drawable.search_calendar_day_selected);
                } else if (day.getYear() == mCurDay.getYear()
                        && day.getMonth() == mCurDay.getMonth()
                        && day.getDay() == mCurDay.getDay()) {
                    dayTV.setBackgroundResource(R.drawable.search_calendar_day_cur);
                } else {
                    dayTV.setBackgroundResource(R.drawable.search_calendar_normal_day);
                    dayTV.setTextColor(Color.parseColor("#545454"));
                }
            }

        }
        return v;
    }

    public void setClickedDay(Day day) {
        this.mClickedDay = day;
    }

    public Day getClickedDay() {
        return this.mClickedDay;
    }

    /**
     * Compares months as year*12+month and returns true from today through the same day of the
     * month two months on: with today the 15th of month m, the 14th of m is false, any day of m+1
     * is true, the 15th of m+2 is true and the 16th false. Null gives false.
     */
    public boolean isWithinTwoMonth(Day day) {
        boolean result = false;
        if (day != null) {
            Calendar canlendar = Calendar.getInstance(TimeZone.getDefault(),
                    Locale.getDefault());
            int dayMonth = day.getYear() * 12 + day.getMonth();
            int todayMonth = canlendar.get(Calendar.YEAR) * 12
                    + canlendar.get(Calendar.MONTH);
            if (dayMonth >= todayMonth) {
                if ((dayMonth == todayMonth
                        && day.getDay() < canlendar.get(Calendar.DAY_OF_MONTH))) {
                    result = false;
                } else if (dayMonth <= todayMonth + 2
                        && (dayMonth != todayMonth + 2 || day.getDay() <= canlendar
                                .get(Calendar.DAY_OF_MONTH))) {
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * 更新month日期列表数据
     */
    public void refreshDays() {
        mDayList.clear();
        // extra 7 cells for the week-day header row
        int lastDay = mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH) + 7;
        int i = 0;
        int j = 0;
        // Weekday of day one (1 = Sunday to 7 = Saturday), because the constructor moved mCalendar
        // to the first of the month.
        int firstDay = mCalendar.get(Calendar.DAY_OF_WEEK);

        int year = mCalendar.get(Calendar.YEAR);
        int month = mCalendar.get(Calendar.MONTH);

        // Cell count is 7 headers plus firstDay-1 padding cells plus the days of the month; e.g. a
        // 31-day month starting on Tuesday (firstDay 3) gives 7+2+31 = 40.
        if (firstDay == 1) {
            mDays = new String[lastDay + (FIRST_DAY_OF_WEEK * 0)];
        } else {
            mDays = new String[lastDay + (firstDay - 1)];
        }

        // This branch writes firstDay+7 blanks and the last one is removed below; e.g. firstDay 3
        // writes 10, removing index 9 leaves 9 (7 headers plus Sunday and Monday), so day 1 lands
        // at position 9, in the Tuesday column.
        if (firstDay > 1) {
            for (j = 0; j < (firstDay + FIRST_DAY_OF_WEEK * 0) + 7; j++) {
                mDays[j] = "";
                Day day = new Day(mContext, 0, 0, 0);
                mDayList.add(day);
            }
        } else {
            for (j = 0; j < 7; j++) {
                mDays[j] = "";
                Day day = new Day(mContext, 0, 0, 0);
                mDayList.add(day);
            }
            // With j at 1 the day loop starts at index 0, so labels 0 to 6 get numbers, but those
            // positions still draw headings; after the seven blanks, list index 7 holds day 1, so
            // a 30-day month fills positions 7 to 36.
            j = 1;
        }
        i = 1;

        if (j > 0 && mDayList.size() > 0) {
            if (j != 1) {
                mDayList.remove(j - 1);
            }
        }
        // Each cell from the start index to the end gets the next day number, counting up from 1.
        for (int day = j - 1; day < mDays.length; day++) {
            Day aDay = new Day(mContext, i, year, month);
            Calendar cTemp = Calendar.getInstance();
            cTemp.set(year, month, i);
            aDay.setAdapter(this);
            mDays[day] = "" + (i++);
            mDayList.add(aDay);
        }
    }

    public void setDataDays(ArrayList<Day> dayList) {
        // The list reference is stored as given; dots change only when getView runs again.
        mDataDays = dayList;
    }

}
