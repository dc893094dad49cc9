/*
 * Stand-in for the push notification SDK (not served by any registry). It keeps whether push is
 * on and delivers nothing: there is no push server here.
 */
package com.baidu.android.pushservice;

import android.content.Context;

public class PushManager {

    private static boolean sEnabled;
    private static String sApiKey;

    public static void startWork(Context context, int loginType, String apiKey) {
        sApiKey = apiKey;
        sEnabled = true;
    }

    public static boolean isPushEnabled(Context context) {
        return sEnabled;
    }

    public static void resumeWork(Context context) {
        sEnabled = true;
    }

    public static void stopWork(Context context) {
        sEnabled = false;
    }
}
