/*
 * Builds "[date time][level][tag]message" in the default locale, with %tF and %tT giving the date
 * and time of one Date. It returns null if any argument is null.
 */
package com.baidu.im.frame.utils;

import java.util.Date;
import java.util.Locale;

public class LogFormatter {
    protected static String formatLogMessage(String level, String tag, String message) {
        if (level == null || tag == null || message == null) {
            return null;
        }
        
        Date d = new Date();
        return String.format(Locale.getDefault(), "[%tF %tT][%s][%s]%s",
                d, d, level, tag, message);
    }
}
