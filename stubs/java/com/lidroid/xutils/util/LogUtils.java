/*
 * Stand-in for xUtils 2 (not served by any registry), written for this project: logs through
 * android.util.Log.
 */
package com.lidroid.xutils.util;

import android.util.Log;

public final class LogUtils {

    private static final String TAG = "xUtils";

    private LogUtils() {
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
