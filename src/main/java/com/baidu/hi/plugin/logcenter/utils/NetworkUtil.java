/*
 * Checks the type and state of the active network reported by the system's ConnectivityManager.
 */
package com.baidu.hi.plugin.logcenter.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {

    /** Whether the active network is a connected Wi-Fi. */
    public static boolean isNetworkInWIFI(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // No active network gives false, and so does a connected network of any other type, such
        // as mobile data.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
