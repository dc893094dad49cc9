/*
 * Storage record for an alarm entry: display strings, a period, two long time values and an
 * alarmed flag.
 */
package com.baidu.bdg.rehab.data;

import com.baidu.bdg.rehab.dao.DBObject;

public class AlarmedClock extends DBObject {
    public String event;
    public String time;
    public String date;
    public String week;
    public int period;
    public long alarmTime;
    public long createTime;
    public boolean isAlarmed;
}
