package com.baidu.bdg.rehab.data;

import java.util.List;

/**
 * One day of reminders: the date header (date and weekday) and that day's clocks, in time order.
 * count is the number of clocks the day holds.
 */
public class GroupClock {
    private String date;
    private String week;
    private int count;
    private List<Clock> list;

    public GroupClock(String date, String week, int count, List<Clock> list) {
        this.date = date;
        this.week = week;
        this.count = count;
        this.list = list;
    }

    public String getDate() {
        return date;
    }

    public String getWeek() {
        return week;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<Clock> getList() {
        return list;
    }
}
