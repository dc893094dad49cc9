/*
 * Keeps a single int level that setLogLevel may change at any time, and each method compares its
 * own fixed level against it through shows before passing tag, message and throwable unchanged to
 * android.util.Log.
 */
package com.baidu.hi.plugin.logcenter.log;

import android.util.Log;

import com.baidu.hi.plugin.logcenter.LogCenterConstant;
import com.baidu.hi.plugin.logcenter.LogCenterLevel;

/**
 * Writes to Logcat the lines at or above its level. wtf counts as an error and v as debug.
 */
public class LogcatLog implements ILog {
    private int logLevel = LogCenterConstant.DEFAULT_LOGCAT_LEVEL;

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }

    public int getLogLevel() {
        return logLevel;
    }

    /**
     * Equal levels pass, so a sink set to a level's number shows that level's calls.
     */
    private boolean shows(LogCenterLevel level) {
        return level.getLevel() >= logLevel;
    }

    public void wtf(String tag, String msg, Throwable tr) {
        // Gated like an error, although Android may treat Log.wtf more severely than Log.e,
        // depending on system configuration.
        if (shows(LogCenterLevel.ERROR)) Log.wtf(tag, msg, tr);
    }

    public void wtf(String tag, String msg) {
        if (shows(LogCenterLevel.ERROR)) Log.wtf(tag, msg);
    }

    public void e(String tag, String msg, Throwable tr) {
        if (shows(LogCenterLevel.ERROR)) Log.e(tag, msg, tr);
    }

    public void e(String tag, String msg) {
        if (shows(LogCenterLevel.ERROR)) Log.e(tag, msg);
    }

    public void w(String tag, String msg, Throwable tr) {
        if (shows(LogCenterLevel.WARN)) Log.w(tag, msg, tr);
    }

    public void w(String tag, String msg) {
        if (shows(LogCenterLevel.WARN)) Log.w(tag, msg);
    }

    public void i(String tag, String msg, Throwable tr) {
        if (shows(LogCenterLevel.INFO)) Log.i(tag, msg, tr);
    }

    public void i(String tag, String msg) {
        if (shows(LogCenterLevel.INFO)) Log.i(tag, msg);
    }

    public void d(String tag, String msg, Throwable tr) {
        if (shows(LogCenterLevel.DEBUG)) Log.d(tag, msg, tr);
    }

    public void d(String tag, String msg) {
        if (shows(LogCenterLevel.DEBUG)) Log.d(tag, msg);
    }

    public void v(String tag, String msg, Throwable tr) {
        // Printed through Log.v but gated at the debug level, so it shows exactly when d does.
        if (shows(LogCenterLevel.DEBUG)) Log.v(tag, msg, tr);
    }

    public void v(String tag, String msg) {
        if (shows(LogCenterLevel.DEBUG)) Log.v(tag, msg);
    }
}
