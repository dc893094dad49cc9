/*
 * Formats the current time in the default locale into compact date strings, returning an empty
 * string when formatting fails.
 */
package com.baidu.hi.plugin.logcenter.utils;

import com.baidu.hi.plugin.logcenter.DebugLogUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * With a four-digit year, yyy prints it in full, followed by two-digit month and day and a
     * trailing slash: eight digits then /.
     */
    final static String SIMPLE_DATA_FORMAT = "yyyMMdd/";

    /**
     * Same date digits without the slash, followed by the hour of day from 00 to 23, giving ten
     * digits.
     */
    final static String SIMPLE_DATA_TIME_FORMAT = "yyyMMddHH";

    public static String getNowDate() {
        return dateToString(Calendar.getInstance().getTime(), SIMPLE_DATA_FORMAT);
    }

    public static String getNowDateTime() {
        return dateToString(Calendar.getInstance().getTime(), SIMPLE_DATA_TIME_FORMAT);
    }

    private static String dateToString(Date date, String sf) {
        // The empty string is what callers receive if formatting throws; the error is only logged.
        String string = "";
        SimpleDateFormat formater = new SimpleDateFormat(sf, Locale.getDefault());
        try {
            string = formater.format(date);
        } catch (Exception e) {
            DebugLogUtil.e("format date error" + e);
        }
        return string;
    }

}
