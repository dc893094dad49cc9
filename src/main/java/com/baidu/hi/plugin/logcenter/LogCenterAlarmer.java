/*
 * Schedules a repeating broadcast, first fired one hour from now and then hourly, using the hourly
 * action and package taken from an ActionConfiguration.
 */
package com.baidu.hi.plugin.logcenter;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

public class LogCenterAlarmer {

    /**
     * Static, so it holds the PendingIntent from the most recent call.
     */
    private static PendingIntent pendingIntent;

    public static void startRepeatAlarm(Context context, ActionConfiguration actionConfiguration) {
        if (context == null) {
            DebugLogUtil.e("Can not schedule hourly alarm because context is null");
            return;
        }
        if (actionConfiguration == null) {
            DebugLogUtil.e("Can not schedule hourly alarm because actionConfiguration is null");
            return;
        }
        
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent i = new Intent();
        i.setAction(actionConfiguration.ACTION_HOURLY_ALARM);
        // Restricting the Intent to the configured package means only that package's receivers get
        // the broadcast.
        i.setPackage(actionConfiguration.packageName);
        // With request code 0 and FLAG_UPDATE_CURRENT, a later call with the same action gets a
        // matching PendingIntent, and AlarmManager replaces the earlier alarm instead of adding a
        // second one.
        pendingIntent = PendingIntent.getBroadcast(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
        // Uses elapsed realtime, so wall-clock changes do not shift it, and
        // ELAPSED_REALTIME_WAKEUP wakes the device to deliver it.
        long trigger = SystemClock.elapsedRealtime() + AlarmManager.INTERVAL_HOUR;
        // 每隔一个小时触发一次
        alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, trigger, AlarmManager.INTERVAL_HOUR,
                pendingIntent);

        DebugLogUtil.i("Alarmer: Start to repeat alarm. Action " + actionConfiguration.ACTION_HOURLY_ALARM);
    }
}
