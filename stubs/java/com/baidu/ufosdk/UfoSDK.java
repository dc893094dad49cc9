/*
 * Stand-in for the user-feedback SDK (not served by any registry). It keeps the app context;
 * there is no feedback server here. Its FAQ screen is the plain FaqActivity beside it.
 */
package com.baidu.ufosdk;

import android.content.Context;
import android.content.Intent;

public class UfoSDK {

    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Intent getStartFaqIntent(Context context) {
        return new Intent(context, FaqActivity.class);
    }
}
