/*
 * Stand-in for the Tencent X5 browser SDK's cookie sync (not served by any registry): passes on
 * to the platform android.webkit.CookieSyncManager.
 */
package com.tencent.smtt.sdk;

import android.content.Context;

public class CookieSyncManager {

    private static final CookieSyncManager sInstance = new CookieSyncManager();

    public static CookieSyncManager createInstance(Context context) {
        android.webkit.CookieSyncManager.createInstance(context);
        return sInstance;
    }

    public static CookieSyncManager getInstance() {
        return sInstance;
    }

    public void sync() {
        android.webkit.CookieSyncManager.getInstance().sync();
    }
}
