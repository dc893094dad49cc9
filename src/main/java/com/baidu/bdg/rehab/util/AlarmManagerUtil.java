/*
 * Schedules and cancels alarms that open a given activity, with one PendingIntent per alarm id.
 * setAlarm loads the stored Clock for the id and picks a one-shot, daily or weekly schedule from
 * its period. cancelAlarm rebuilds a PendingIntent from the same activity class and id and hands
 * it to AlarmManager.cancel.
 */
package com.baidu.bdg.rehab.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.baidu.bdg.rehab.data.Clock;
import com.baidu.bdg.rehab.db.DBProvider;

public class AlarmManagerUtil {

    public static void setAlarm(Context context, int alarmId, long alarmMillion, Class actionClass) {
        AlarmManager am = (AlarmManager) context
                .getSystemService(Context.ALARM_SERVICE);
        Clock clock = (Clock) DBProvider.getInstance().getObjectById(Clock.class,
                alarmId);
        ScheduleUtil.getInstance().isRepeatPeriod(clock.period);
        Intent intent = new Intent(context, actionClass);
        intent.setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        intent.putExtra("intent_extra_alarm_id", alarmId);
        // The alarm id doubles as the request code, so each clock gets its own PendingIntent, and
        // FLAG_CANCEL_CURRENT replaces any earlier one for the same id and class.
        PendingIntent sender = PendingIntent.getActivity(context,
                alarmId, intent,
                PendingIntent.FLAG_CANCEL_CURRENT);
        // Period 0 fires once, 4 repeats every day and 3 every seven days; any other period
        // schedules nothing at all.
        if (clock.period == 0) {
            String manufacturer = Build.MANUFACTURER;
            // When the manufacturer name contains one of these brands, the one-shot alarm uses
            // RTC, which does not wake the device, instead of RTC_WAKEUP.
            if (manufacturer.toLowerCase().contains("xiaomi")
                    || manufacturer.toLowerCase().contains("meizu")
                    || manufacturer.toLowerCase().contains("bbk")) {
                am.set(AlarmManager.RTC, alarmMillion, sender);
            } else {
                am.set(AlarmManager.RTC_WAKEUP, alarmMillion, sender);
            }
        } else if (clock.period == 4) {
            am.setRepeating(AlarmManager.RTC_WAKEUP, alarmMillion,
                    AlarmManager.INTERVAL_DAY, sender);
        } else if (clock.period == 3) {
            am.setRepeating(AlarmManager.RTC_WAKEUP, alarmMillion,
                    AlarmManager.INTERVAL_DAY * 7, sender);
        }


    }

    /**
     * 根据alarmId取消AlarmClock
     *
     * @param context   上下文
     * @param pActivity 需要被启动的Activity
     */
    public static void cancelAlarm(Context context, Class pActivity, int alarmId) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context,
                pActivity);
        // Uses the same activity class and the alarm id as request code, just as setAlarm does, so
        // it refers to that alarm's PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context,
                alarmId, intent,
                PendingIntent.FLAG_CANCEL_CURRENT);
        alarmManager.cancel(pendingIntent);
    }


}
