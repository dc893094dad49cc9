/*
 * Keeps stored clocks in step with real time and with the system alarm schedule. One shared
 * instance reads and writes clocks through DBProvider and schedules them through AlarmManagerUtil,
 * using the context set by init. For that reason init must run before any call that shows a toast,
 * formats a week name or sets an alarm. addClock rolls a past repeating clock forward once, then
 * stores and schedules it. updateAllClock sweeps every stored clock: it deletes past one-shot
 * clocks, rolls repeating ones into the future, saves each clock and reschedules those that lie
 * ahead.
 */
package com.baidu.bdg.rehab.util;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.baidu.bdg.rehab.dao.DBObject;
import com.baidu.bdg.rehab.data.AlarmedClock;
import com.baidu.bdg.rehab.data.Clock;
import com.baidu.bdg.rehab.db.DBProvider;
import com.baidu.bdg.rehab.ui.WarnigActivity;
import com.lidroid.xutils.exception.DbException;

import java.util.Calendar;
import java.util.List;

public class ClockMgr {

    /**
     * Created by the first getInstance call and shared by every later call.
     */
    private static ClockMgr instance = null;

    /**
     * Set by init and used for toasts, week names and alarm scheduling.
     */
    private static Context mContext = null;

    private static Handler mHandler = null;

    private ClockMgr() {

    }

    /**
     * The first call with a non-null context wins, and any later calls leave the stored context
     * unchanged.
     */
    public static void init(Context context) {
        if (mContext == null) {
            mContext = context;
        }
    }

    public static ClockMgr getInstance() {
        if (instance == null) {
            instance = new ClockMgr();
        }
        return instance;
    }

    /**
     * Works like getInstance() but also replaces the stored handler on every call, even when the
     * instance already exists.
     */
    public static ClockMgr getInstance(Handler aHandler) {
        mHandler = aHandler;
        if (instance == null) {
            instance = new ClockMgr();
        }
        return instance;
    }

    /**
     * Rolls the clock forward through updateClock, then refuses it if its time is still not in the
     * future. For example, at 09:00 a daily clock set for 08:00 today becomes 08:00 tomorrow and
     * is accepted. A one-shot clock for 08:00 is only flagged as alarmed and then refused.
     */
    public Boolean addClock(Clock clock) {
        updateClock(clock);
        Boolean isSuccess = false;
        if (isValidClock(clock)) {
            isSuccess = DBProvider.getInstance().add(clock);
            // The new row's id is found again by looking up the clock's createTime and taking the
            // first match; if no row matches, the alarm is set with id 0.
            int id = 0;
            List<DBObject> clocks = DBProvider.getInstance().getObjectsByAttr(
                    Clock.class, "createTime", clock.createTime);
            if (clocks != null && clocks.size() > 0) {
                id = clocks.get(0).id;
            }
            if (isSuccess) {

                AlarmManagerUtil.setAlarm(mContext, id, clock.alarmTime, WarnigActivity.class);
            }
        } else {
            // Past times are refused here, and nothing is stored or scheduled.
            Toast.makeText(mContext, "不能设置过去时间的闹钟", Toast.LENGTH_LONG).show();
            return false;
        }
        return isSuccess;
    }

    /**
     * True only when the alarm time is strictly after the current moment; a null clock, or a time
     * equal to now, counts as invalid.
     */
    public Boolean isValidClock(Clock clock) {
        if (clock == null) {
            return false;
        }
        Calendar clockCalendar = Calendar.getInstance();
        clockCalendar.setTimeInMillis(clock.alarmTime);
        if (clockCalendar
                .after(Calendar.getInstance())) {
            return true;

        }
        return false;
    }


    public void updateAllClock() {
        List<Clock> mList = DBProvider.getInstance().getAllObjects(Clock.class);
        Calendar now = Calendar.getInstance();
        if (mList != null && mList.size() > 0) {
            for (Clock clock : mList) {
                Calendar calender = Calendar.getInstance();
                calender.setTimeInMillis(clock.alarmTime);
                // A repeating clock moves forward by whole periods until it lies in the future,
                // so it is scheduled again.
                if (calender.before(now)) {
                    // Period 0 marks a one-shot clock. A clock whose period is not 0, 3 or 4 keeps
                    // its past time and so is not rescheduled below.
                    if (clock.period == 0) {
                        clock.isAlarmed = true;
                        DBProvider.getInstance().delete(clock);
                    } else {
                        if (clock.period == 4) {
                            // Adds one day at a time until the time is strictly after now.
                            // Example: at 10:00 today, a daily 08:00 clock last set three days ago
                            // steps through each day and ends at 08:00 tomorrow.
                            while (!calender.after(now)) {
                                calender.add(Calendar.DAY_OF_MONTH, 1);
                            }
                            // alarmTime and the display fields date, time and week are all set
                            // from the same instant so they stay consistent.
                            clock.alarmTime = calender.getTimeInMillis();
                            String dateStr = DateUtil.formatDateTime(
                                    calender.getTimeInMillis(),
                                    "yyyy-MM-dd");
                            String timeStr = DateUtil.formatDateTime(
                                    calender.getTimeInMillis(), "HH:mm");
                            clock.date = dateStr;
                            clock.time = timeStr;
                            clock.week = DateUtil.getWeek(mContext, calender.getTimeInMillis());
                        } else if (clock.period == 3) {
                            while (!calender.after(now)) {
                                calender.add(Calendar.WEEK_OF_YEAR, 1);
                            }
                            clock.alarmTime = calender.getTimeInMillis();
                            String dateStr = DateUtil.formatDateTime(
                                    calender.getTimeInMillis(),
                                    "yyyy-MM-dd");
                            String timeStr = DateUtil.formatDateTime(
                                    calender.getTimeInMillis(), "HH:mm");
                            clock.date = dateStr;
                            clock.time = timeStr;
                            clock.week = DateUtil.getWeek(mContext, calender.getTimeInMillis());
                        }
                    }
                }
                // Runs for every clock, including one just deleted above and clocks that were
                // already in the future.
                DBProvider.getInstance().update(clock);

                // Only clocks with a future time get an alarm, so a past one-shot clock is not
                // rescheduled.
                if (isValidClock(clock)) {
                    AlarmManagerUtil.setAlarm(mContext, clock.id, clock.alarmTime, WarnigActivity.class);
                }
            }
        }
    }

    /**
     * Unlike updateAllClock, this moves a past repeating clock forward by exactly one period and
     * writes nothing to the database. A clock more than one period old therefore stays in the
     * past. For example, a daily clock two days old lands on yesterday, and addClock then refuses
     * it.
     */
    public void updateClock(Clock clock) {
        Calendar now = Calendar.getInstance();
        Calendar calender = Calendar.getInstance();
        calender.setTimeInMillis(clock.alarmTime);
        if (calender.before(now)) {
            if (clock.period == 0) {
                clock.isAlarmed = true;
            } else {
                if (clock.period == 4) {
                    calender.add(Calendar.DAY_OF_MONTH, 1);
                    clock.alarmTime = calender.getTimeInMillis();
                    String dateStr = DateUtil.formatDateTime(calender.getTimeInMillis(),
                            "yyyy-MM-dd");
                    String timeStr = DateUtil.formatDateTime(calender.getTimeInMillis(),
                            "HH:mm");
                    clock.date = dateStr;
                    clock.time = timeStr;
                    clock.week = DateUtil.getWeek(mContext, calender.getTimeInMillis());
                } else if (clock.period == 3) {
                    calender.add(Calendar.WEEK_OF_YEAR, 1);
                    clock.alarmTime = calender.getTimeInMillis();
                    String dateStr = DateUtil.formatDateTime(calender.getTimeInMillis(),
                            "yyyy-MM-dd");
                    String timeStr = DateUtil.formatDateTime(calender.getTimeInMillis(),
                            "HH:mm");
                    clock.date = dateStr;
                    clock.time = timeStr;
                    clock.week = DateUtil.getWeek(mContext, calender.getTimeInMillis());
                }
            }
        }
    }

    /**
     * Fetches Clock rows through DBProvider.getClocks keyed on the date column, and returns null
     * if that throws DbException.
     */
    public List<Clock> getTodayClockList() {
        List<Clock> mLstClock = null;
        try {
            mLstClock = DBProvider.getInstance().getClocks(Clock.class, "date");
        } catch (DbException e) {
            e.printStackTrace();
        }
        return mLstClock;
    }

    /**
     * Fetches AlarmedClock rows keyed on the date column, and returns null if DbException is
     * thrown.
     */
    public List<AlarmedClock> getAlarmedClock() {
        List<AlarmedClock> mAlarmClocks = null;
        try {
            mAlarmClocks = DBProvider.getInstance().getAlarmedClocks(AlarmedClock.class, "date");
        } catch (DbException e) {
            e.printStackTrace();
        }
        return mAlarmClocks;
    }

    /**
     * Deletes, in one call, the alarmed clocks that DBProvider.getAlarmedClock returns for the
     * argument 30.
     */
    public void deleteAlarmedClock() {
        List<AlarmedClock> mAlarmClocks = DBProvider.getInstance().getAlarmedClock(AlarmedClock.class, 30);
        DBProvider.getInstance().deleteAll(mAlarmClocks);
    }

}
