/*
 * Turns a voice-recognition JSON result into a Clock reminder and hands it to ClockMgr. parser
 * reads json_res, strips a noise string from raw_text, and accepts only an alarm/insert intent in
 * the first result. The object's type selects an absolute date and time, a weekly repeat mask, or
 * a relative offset in seconds. The helpers mutate the shared Calendar and mPeriod in place, so
 * parser resets the Calendar before calling them. makeClock then snapshots these fields into the
 * Clock that is saved.
 */
package com.baidu.bdg.rehab.parse;

import android.content.Context;

import com.baidu.bdg.rehab.R;
import com.baidu.bdg.rehab.data.Clock;
import com.baidu.bdg.rehab.util.ClockMgr;
import com.baidu.bdg.rehab.util.DateUtil;

import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

public class BaiduVoiceParser {
    public static final int ERRO = -1;
    public static final int SUCCESS = 0;
    /** Understood, but ClockMgr did not save the clock; for a past time it shows why itself. */
    public static final int NOT_SAVED = 1;

    private static BaiduVoiceParser instance = null;

    /**
     * Repeat code stored on the Clock: 0 for a one-off alarm, 3 for selected weekdays, 4 for every
     * day. setDayOfWeek briefly uses it as a bit mask.
     */
    private int mPeriod = 0;
    private String mMemoWord = "";
    private String mDate = "";
    private String mTime = "";
    private Calendar mAlarmCalendar;
    private String mEvent = "";
    private Context mContext;

    /* 解析语音文本 */
    public int parser(Context context, String probeContent) {
        mContext = context;
        // The current moment is the base that each branch adjusts: relative alarms add to it, and
        // repeat alarms keep today's date unless they are moved.
        mAlarmCalendar = Calendar.getInstance();
        Boolean isParse = true;
        Boolean sign = true;
        int result = ERRO;

        try {
            JSONObject jOjb = new JSONObject(probeContent);
            String jsonRes = jOjb.getString("json_res");

            jOjb = new JSONObject(jsonRes);
            mMemoWord = jOjb.getString("raw_text").replace(context.getResources()
                    .getString(R.string.noise_weng), "");
            JSONArray re = jOjb.getJSONArray("results");

            if (re.length() > 0) {
                JSONObject tmp = re.getJSONObject(0);
                String domain = tmp.getString("domain");
                String intent = tmp.getString("intent");
                if (domain.equals("alarm") && intent.equals("insert")) {
                    tmp = tmp.getJSONObject("object");
                    String type = tmp.getString("type");
                    mEvent = "";
                    // event is optional: a missing key throws, the exception is logged, and mEvent
                    // stays empty.
                    try {
                        mEvent = tmp.getString("event");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (type.equals("absolute")) {
                        mDate = tmp.getString("date");
                        mTime = tmp.getString("time");
                        setTime(mTime);
                        setDate(mDate);
                        mPeriod = 0;
                    } else if (type.equals("repeat")) {
                        setDayOfWeek(tmp.getString("repeat"));
                        // Daily repeat: the time is set on today's date, and if that moment has
                        // already passed it moves to tomorrow; at 20:00, a daily 08:00:00 becomes
                        // 08:00 the next day.
                        if (mPeriod == 4) {
                            mTime = tmp.getString("time");
                            setTime(mTime);
                            if (mAlarmCalendar.before(Calendar.getInstance())) {
                                mAlarmCalendar.add(Calendar.DATE, 1);
                            }
                        } else {
                            // The time is set before setAlarmDate, because that method compares it
                            // with now when the chosen day is today.
                            if (mPeriod == 3) {
                                mTime = tmp.getString("time");
                                setTime(mTime);
                                isParse = setAlarmDate(tmp.getString("repeat"));
                            } else {
                                // mPeriod 0 means none of the last seven characters was "1", so
                                // the repeat is not understood.
                                isParse = false;
                            }
                        }
                    } else if (type.equals("relative")) {
                        // interval counts seconds from now; 600 puts the alarm ten minutes ahead,
                        // and the time of day is not parsed.
                        int sec = tmp.getInt("interval");
                        mAlarmCalendar.add(Calendar.SECOND, sec);
                        mPeriod = 0;
                    } else {
                        isParse = false;
                    }
                } else {
                    isParse = false;
                }
            } else {
                isParse = false;
            }

            if (isParse) {
                sign = onSave();
            }

            // ERRO when the text was not understood, NOT_SAVED when addClock returned false,
            // otherwise SUCCESS. Any exception, such as a missing key or a bad number, skips this
            // line and leaves ERRO.
            result = !isParse ? ERRO : (!sign ? NOT_SAVED : SUCCESS);
        } catch (Exception e) {

        }
        return result;
    }

    private void setTime(String time) {
        // Expects "HH:mm:ss"; a missing part throws, and parser returns ERRO. Milliseconds keep
        // their current value.
        int hour_of_day = Integer.parseInt(time.split(":")[0]);
        int minute = Integer.parseInt(time.split(":")[1]);
        int second = Integer.parseInt(time.split(":")[2]);
        mAlarmCalendar.set(Calendar.HOUR_OF_DAY, hour_of_day);
        mAlarmCalendar.set(Calendar.MINUTE, minute);
        mAlarmCalendar.set(Calendar.SECOND, second);
    }

    private void setDate(String date) {
        int year = Integer.parseInt(date.split("-")[0]);
        int month = Integer.parseInt(date.split("-")[1]);
        int day = Integer.parseInt(date.split("-")[2]);
        mAlarmCalendar.set(Calendar.YEAR, year);
        // Calendar months are zero-based, so month 3 in the text becomes index 2 (March).
        mAlarmCalendar.set(Calendar.MONTH, month - 1);
        mAlarmCalendar.set(Calendar.DATE, day);
    }

    /**
     * Reads the last seven characters of the repeat string as Sunday-to-Saturday flags. Each "1"
     * sets one hex digit of the mask: "0000011" gives 0x100|0x10 = 0x110, which becomes 3, and all
     * seven give 0x11111110, which becomes 4. A string shorter than seven characters throws.
     */
    private void setDayOfWeek(String date) {
        mPeriod = 0;
        int length = date.length();
        if (date.substring(length - 7, length - 6).equals("1")) {
            mPeriod |= 0x10000000;
        }
        if (date.substring(length - 6, length - 5).equals("1")) {
            mPeriod |= 0x1000000;
        }
        if (date.substring(length - 5, length - 4).equals("1")) {
            mPeriod |= 0x100000;
        }
        if (date.substring(length - 4, length - 3).equals("1")) {
            mPeriod |= 0x10000;
        }
        if (date.substring(length - 3, length - 2).equals("1")) {
            mPeriod |= 0x1000;
        }
        if (date.substring(length - 2, length - 1).equals("1")) {
            mPeriod |= 0x100;
        }
        if (date.substring(length - 1, length).equals("1")) {
            mPeriod |= 0x10;
        }
        // all seven days set: daily repeat
        if (mPeriod == 0x11111110) {
            mPeriod = 4;
        } else if (mPeriod > 0) {
            mPeriod = 3;
        }
    }

    /**
     * Picks the first flagged day in Sunday-to-Saturday order and moves the Calendar to its next
     * occurrence. Any other flagged days are not used here.
     */
    private boolean setAlarmDate(String date) {
        int nDay = 0;
        int length = date.length();
        boolean isParse = true;

        if (date.substring(length - 7, length - 6).equals("1")) {
            nDay = Calendar.SUNDAY;
        } else if (date.substring(length - 6, length - 5).equals("1")) {
            nDay = Calendar.MONDAY;
        } else if (date.substring(length - 5, length - 4).equals("1")) {
            nDay = Calendar.TUESDAY;
        } else if (date.substring(length - 4, length - 3).equals("1")) {
            nDay = Calendar.WEDNESDAY;
        } else if (date.substring(length - 3, length - 2).equals("1")) {
            nDay = Calendar.THURSDAY;
        } else if (date.substring(length - 2, length - 1).equals("1")) {
            nDay = Calendar.FRIDAY;
        } else if (date.substring(length - 1, length).equals("1")) {
            nDay = Calendar.SATURDAY;
        } else {
            isParse = false;
        }

        // A negative diff moves back that many days and then forward one week; diff -4 is a net
        // three days ahead.
        int diff = nDay - DateUtil.getWeek();

        if (diff > 0) {
            mAlarmCalendar.add(Calendar.DATE, diff);
        } else if (diff < 0) {
            mAlarmCalendar.add(Calendar.DATE, diff);
            mAlarmCalendar.add(Calendar.WEEK_OF_YEAR, 1);
        } else if (diff == 0) {
            // Same day: the date is kept only if the time set earlier is still ahead; otherwise
            // the alarm moves one week later.
            if (mAlarmCalendar.before(Calendar.getInstance())) {
                mAlarmCalendar.add(Calendar.WEEK_OF_YEAR, 1);
            }
        }
        return isParse;
    }

    /**
     * alarmTime, week, date and time all derive from the same Calendar instant, so they agree;
     * createTime is the current moment.
     */
    private Clock makeClock() {
        Clock clock = new Clock();

        clock.createTime = Calendar.getInstance().getTimeInMillis();
        clock.alarmTime = mAlarmCalendar.getTimeInMillis();
        clock.period = mPeriod;
        clock.week = DateUtil.getWeek(mContext, mAlarmCalendar.getTimeInMillis());
        clock.date = DateUtil.formatDateTime(mAlarmCalendar.getTimeInMillis(), "yyyy-MM-dd");
        clock.event = mEvent;
        clock.text = mMemoWord;
        clock.time = DateUtil.formatDateTime(mAlarmCalendar.getTimeInMillis(), "HH:mm");
        clock.isAlarmed = false;
        return clock;
    }

    private Boolean onSave() {
        Clock clock = makeClock();
        Boolean sign = ClockMgr.getInstance().addClock(clock);
        return sign;
    }

    /**
     * Return values from the most recent parser call; both are empty strings before the first
     * call.
     */
    public String getMemoWord() {
        return mMemoWord;
    }

    public String getTitleWord() {
        return mEvent;
    }
}
