/*
 * Stand-in for the analytics SDK (not served by any registry). It keeps the settings and the
 * current page and sends nothing: there is no analytics server here.
 */
package com.baidu.mobstat;

import android.content.Context;

public class StatService {

    private static String sAppKey;
    private static String sChannel;
    private static Context sResumed;

    public static void setAppKey(String appKey) {
        sAppKey = appKey;
    }

    public static void setAppChannel(Context context, String channel, boolean withCache) {
        sChannel = channel;
    }

    public static void onResume(Context context) {
        sResumed = context;
    }

    public static void onPause(Context context) {
        if (sResumed == context) {
            sResumed = null;
        }
    }
}
