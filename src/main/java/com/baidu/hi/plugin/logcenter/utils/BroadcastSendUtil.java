/*
 * Sends a broadcast addressed to the calling app's own package, failing fast when an argument is
 * missing.
 */
package com.baidu.hi.plugin.logcenter.utils;

import android.content.Context;
import android.content.Intent;

import com.baidu.hi.plugin.logcenter.DebugLogUtil;

public class BroadcastSendUtil {

    public static void sendBroadcast(Context context, Intent intent) {

        // Null arguments raise RuntimeException rather than being ignored, so callers must check
        // first.
        if(context == null){
            throw new RuntimeException("BroadcastSend context is null.");
        }

        if(intent == null){
            throw new RuntimeException("BroadcastSend intent is null.");
        }

        // send broadcast.
        DebugLogUtil.i("Receiver: send broadcast."
                + " PackageName: " + context.getPackageName()
                + " Action: " + intent.getAction());
        // This changes the caller's Intent object, which keeps the package set if the caller
        // reuses it.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

}
