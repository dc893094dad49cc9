/*
 * Formats millisecond times as text with SimpleDateFormat in the default locale and time zone, and
 * maps Calendar weekdays to localized names through string resources.
 */
package com.baidu.bdg.rehab.util;

import android.content.Context;

import com.baidu.bdg.rehab.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {

    /**
     * Ordered Sunday first so that DAY_OF_WEEK minus 1 indexes it: Monday (2) gives index 1,
     * R.string.monday.
     */
    private static final int[] WEEK_NAMES = {R.string.sunday, R.string.monday, R.string.tuesday,
            R.string.wednesday, R.string.thursday, R.string.friday, R.string.saturday};

    public static String formatDateTime(long millis, String pattern) {
        // A new formatter per call; the pattern is not checked here, so an invalid one throws
        // IllegalArgumentException.
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    /**
     * The name of the weekday of the given time, such as 周一.
     */
    public static String getWeek(Context context, long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return context.getString(WEEK_NAMES[calendar.get(Calendar.DAY_OF_WEEK) - 1]);
    }

    /**
     * Today's Calendar.DAY_OF_WEEK: SUNDAY=1 .. SATURDAY=7.
     */
    public static int getWeek() {
        return Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
    }

    public static String formatTimeMM(long millis) {
        // Minute precision, on a 24-hour clock.
        return formatDateTime(millis, "yyyy-MM-dd HH:mm");
    }
}
