/*
 * Keeps the application context rather than the one passed in, so the static field does not hold
 * an Activity.
 */
package com.baidu.bdg.rehab.util;

import android.content.Context;

public class MessageUtil {

    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }
}
