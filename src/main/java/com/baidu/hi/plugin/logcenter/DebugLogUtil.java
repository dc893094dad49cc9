/*
 * Writes LogCenter's own diagnostics straight to Logcat under the fixed tag "LOGCENTER", at info
 * or error level, without going through LogClient's levels.
 */
package com.baidu.hi.plugin.logcenter;

import android.util.Log;

/**
 * 
 * <p/>
 * LogCenter内部日志打印工具
 *
 */
public class DebugLogUtil {
    public static void i(String msg) {
        Log.i("LOGCENTER", msg);
    }

    public static void i(String msg, Throwable e) {
        Log.i("LOGCENTER", msg, e);
    }

    public static void e(String msg) {
        Log.e("LOGCENTER", msg);
    }

    public static void e(String msg, Throwable e) {
        Log.e("LOGCENTER", msg, e);
    }
}
