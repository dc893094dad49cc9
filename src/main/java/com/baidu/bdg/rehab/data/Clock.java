/*
 * Storage record for a reminder: text fields, a period, two long time values, a remind type and an
 * alarmed flag.
 */
package com.baidu.bdg.rehab.data;

import com.baidu.bdg.rehab.dao.DBObject;

public class Clock extends DBObject {
    public String event;
    public String text;
    public String time;
    public String date;
    public String week;
    public int period;
    public long alarmTime;
    public long createTime;
    public String remindType;
    public boolean isAlarmed;
}
