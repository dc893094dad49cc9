/*
 * Turns a timer broadcast that carries a reminder id and text into a system notification that
 * opens the home screen, then deletes the matching TimeMedicine record. A broadcast with another
 * action, with no id (it defaults to -1) or with empty text is ignored.
 */
package com.baidu.bdg.rehab.receiver;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.baidu.bdg.rehab.R;
import com.baidu.bdg.rehab.db.DBProvider;
import com.baidu.bdg.rehab.db.TimeMedicine;
import com.baidu.bdg.rehab.ui.HomeActivity;

public class EatPillReceiver extends BroadcastReceiver {

    private static final String TAG = EatPillReceiver.class.getSimpleName();

    /**
     * A fixed id, so each new reminder notification replaces the one still shown instead of
     * stacking beside it.
     */
    private static final int NOTIFY_ID = 1003;

    /**
     * Notification.Builder.build() needs API 16, hence this target annotation.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("com.baidu.bdg.rehab.ACTION_TIMER".equals(action)) {
            int id = intent.getIntExtra("id", -1);
            String content = intent.getStringExtra("content");
            if (id != -1 && !TextUtils.isEmpty(content)) {
                final NotificationManager nm =
                        (NotificationManager) context.getSystemService(Context.
                                NOTIFICATION_SERVICE);
                Intent homeIntent = new Intent(context, HomeActivity.class);
                homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // A constant request code with FLAG_UPDATE_CURRENT reuses one PendingIntent and
                // updates it, rather than creating a new one for each reminder.
                PendingIntent contentIntent = PendingIntent.getActivity(context, R.string.app_name,
                        homeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                Notification notification = new Notification.Builder(context)
                        .setAutoCancel(true)
                        .setContentTitle("医聊")
                        .setContentText(content)
                        .setSmallIcon(R.mipmap.logo)
                        .setWhen(System.currentTimeMillis())
                        .setContentIntent(contentIntent)
                        .setDefaults(Notification.DEFAULT_SOUND)
                        .build();
                nm.notify(NOTIFY_ID, notification);
                // Runs only after the notification has been posted; the stored reminder is removed
                // by the same id that came in the intent.
                DBProvider.getInstance().deleteById(TimeMedicine.class, id);
            }
        }
    }
}
