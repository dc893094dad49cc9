/*
 * Reacts to connectivity broadcasts by reconnecting the IMPlusSDK client when a user id and login
 * token are stored but the client is not online. When an active network exists, it sets
 * network_is_change in ValueStorage, then calls connect and login with the stored credentials. It
 * also schedules a timer task that, 15 seconds later, posts a message to the Handler, and the
 * Handler clears the flag.
 */
package com.baidu.bdg.rehab.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.baidu.bdg.rehab.utils.ValueStorage;
import com.baidu.imc.IMPlusSDK;
import com.baidu.imc.type.UserStatus;

import java.util.Timer;
import java.util.TimerTask;

public class NetWorkReceiver extends BroadcastReceiver {
    private final Timer timer = new Timer();
    private TimerTask task;

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the receiver, so the
     * flag is cleared there and not on the Timer thread. The message's what value is not checked.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            ValueStorage.put("network_is_change", false);
            Log.d("NNNNN", "network conneted");
            super.handleMessage(msg);
        }
    };

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        // Both stored values are required, because login below is called with them.
        if (ValueStorage.getString("hi_current_user_id") != null &&
                ValueStorage.getString("login_token") != null) {
            if (IMPlusSDK.getImpClient().getCurrentUserStatus() != UserStatus.ONLINE) {
                if (activeNetInfo != null) {
                    ValueStorage.put("network_is_change", true);
                    Log.d("NNNNN", "network changed");
                    task = new TimerTask() {
                        @Override
                        public void run() {
                            Message message = new Message();
                            message.what = 1;
                            handler.sendMessage(message);
                        }
                    };
                    // The delay is in milliseconds. Each qualifying broadcast schedules another
                    // task on the same Timer, so the flag is cleared 15 seconds after each
                    // broadcast.
                    timer.schedule(task, 15000);
                    IMPlusSDK.getImpClient().connect();
                    IMPlusSDK.getImpClient().login(ValueStorage.getString("hi_current_user_id"),
                            ValueStorage.getString("login_token"));
                }
            }
        }
    }
}
