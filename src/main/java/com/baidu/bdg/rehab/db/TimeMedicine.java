/*
 * Persistent DBObject record of six public strings: a text, start and end dates and three times;
 * toString joins all six into one line.
 */
package com.baidu.bdg.rehab.db;

import com.baidu.bdg.rehab.dao.DBObject;

public class TimeMedicine extends DBObject {

    public String context;

    public String startDate;

    public String endDate;

    public String time1;

    public String time2;

    public String time3;

    @Override
    public String toString() {
        return "TimeMedicine{" +
                "context='" + context + '\'' +
                ", start_date=" + startDate +
                ", end_date=" + endDate +
                ", time1='" + time1 + '\'' +
                ", time2='" + time2 + '\'' +
                ", time3='" + time3 + '\'' +
                '}';
    }
}
