/*
 * Reacts to two broadcasts from the push service. On a bind result it stores the app, user and
 * channel ids in Variables and sends them to the server with bindPush, whose outcome is only
 * logged. On a notification tap it opens MessageActivity.
 */
package com.baidu.bdg.rehab.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.baidu.android.pushservice.PushManager;
import com.baidu.bdg.rehab.dao.ErrorInfo;
import com.baidu.bdg.rehab.network.NetworkCallbackListener;
import com.baidu.bdg.rehab.network.NetworkProvider;
import com.baidu.bdg.rehab.ui.MessageActivity;
import com.baidu.bdg.rehab.utils.Variables;

/**
 * The push service's reports: the binding that HomeActivity's PushManager.startWork asked for is kept
 * and bound on the server, so that sign-out can unbind it; a tapped push notification opens the
 * push message list.
 */
public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (PushManager.ACTION_BIND.equals(action)) {
            // The ids are kept in Variables whatever the server answers; the request below reads
            // them back from there.
            Variables.pushAppID = intent.getStringExtra(PushManager.EXTRA_APP_ID);
            Variables.pushUserID = intent.getStringExtra(PushManager.EXTRA_USER_ID);
            Variables.pushChannelID = intent.getStringExtra(PushManager.EXTRA_CHANNEL_ID);
            NetworkProvider.bindPush(new NetworkCallbackListener<ErrorInfo>() {
                @Override
                public void onSuccess(ErrorInfo response) {
                    Log.d("PushReceiver", "bind push to php succ!");
                }

                @Override
                public void onFailure(String errorMsg) {
                    // Nothing else happens on failure, and the stored ids stay as they are.
                    Log.d("PushReceiver", "bind push to php failed!");
                }
            }, Variables.pushUserID, Variables.pushChannelID, Variables.pushAppID, true, ErrorInfo.class);
        } else if (PushManager.ACTION_NOTIFICATION_CLICK.equals(action)) {
            MessageActivity.show(context, true);
        }
    }
}
