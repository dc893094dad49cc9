/*
 * Stand-in for the push notification SDK (not served by any registry) and the push service behind it;
 * there is no push server here. It keeps whether push is on. startWork assigns an app id, a user id and
 * a channel id for the api key and reports them to the app's receiver (a broadcast with ACTION_BIND to
 * the app's package). post is the push server's part: it shows a message for the bound user id as a
 * notification, and tapping it broadcasts ACTION_NOTIFICATION_CLICK to the app's receiver.
 */
package com.baidu.android.pushservice;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class PushManager {

    public static final String ACTION_BIND = "com.baidu.android.pushservice.BIND";
    public static final String ACTION_NOTIFICATION_CLICK = "com.baidu.android.pushservice.NOTIFICATION_CLICK";
    public static final String EXTRA_APP_ID = "app_id";
    public static final String EXTRA_USER_ID = "user_id";
    public static final String EXTRA_CHANNEL_ID = "channel_id";

    private static final Map<String, String[]> sBindings = new HashMap<>();
    private static final Random sRandom = new Random();
    private static boolean sEnabled;
    private static String sApiKey;
    private static Context sContext;
    private static int sNotifications;

    public static void startWork(Context context, int loginType, String apiKey) {
        sApiKey = apiKey;
        sEnabled = true;
        sContext = context.getApplicationContext();
        String[] ids = sBindings.get(apiKey);
        if (ids == null) {
            ids = new String[]{String.valueOf(1000000 + sRandom.nextInt(9000000)),
                    String.valueOf(Math.abs(sRandom.nextLong())), String.valueOf(Math.abs(sRandom.nextLong()))};
            sBindings.put(apiKey, ids);
        }
        sContext.sendBroadcast(new Intent(ACTION_BIND).setPackage(sContext.getPackageName())
                .putExtra(EXTRA_APP_ID, ids[0]).putExtra(EXTRA_USER_ID, ids[1]).putExtra(EXTRA_CHANNEL_ID, ids[2]));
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

    /**
     * The push server sends a message to a user id: shown as a notification when that user id is bound
     * here and push is on. Returns whether it was shown.
     */
    public static boolean post(String userId, String title, String description) {
        String[] ids = sBindings.get(sApiKey);
        if (!sEnabled || ids == null || !ids[1].equals(userId)) {
            return false;
        }
        int id = ++sNotifications;
        Intent click = new Intent(ACTION_NOTIFICATION_CLICK).setPackage(sContext.getPackageName());
        Notification notification = new Notification.Builder(sContext)
                .setSmallIcon(sContext.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(description)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getBroadcast(sContext, id, click, PendingIntent.FLAG_UPDATE_CURRENT))
                .build();
        ((NotificationManager) sContext.getSystemService(Context.NOTIFICATION_SERVICE)).notify(id, notification);
        return true;
    }
}
