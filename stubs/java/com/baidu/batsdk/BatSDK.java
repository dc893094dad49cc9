/*
 * Stand-in for the crash-reporting SDK (not served by any registry). It keeps what the app
 * hands it and reports nothing: there is no crash server here.
 */
package com.baidu.batsdk;

import android.app.Application;

public class BatSDK {

    private static String sUid;
    private static String sUserName;
    private static String sAppKey;
    private static String sChannel;
    private static String sVersionName;
    private static boolean sUploadOnlyWifi;

    public static void init(Application application, String appKey) {
        sAppKey = appKey;
    }

    public static void setUid(String uid) {
        sUid = uid;
    }

    public static void setUserName(String userName) {
        sUserName = userName;
    }

    public static void setChannel(String channel) {
        sChannel = channel;
    }

    public static void setUploadCrashOnlyWifi(boolean onlyWifi) {
        sUploadOnlyWifi = onlyWifi;
    }

    public static void setAppVersionName(String versionName) {
        sVersionName = versionName;
    }
}
