package com.baidu.imc;

import android.content.Context;

import com.baidu.im.frame.utils.Logger;
import com.baidu.imc.client.ImpClient;

/**
 * Entry point of the IM client: the app initialises it once with its app key.
 */
public class IMPlusSDK {

    private static String sAppKey;
    private static Context sContext;
    private static ImpClient sImpClient;

    public static void init(String appKey, Context context) {
        sAppKey = appKey;
        sContext = context.getApplicationContext();
        Logger.initialize(sContext);
    }

    /**
     * The one IM client of the app, made on first use.
     */
    public static synchronized ImpClient getImpClient() {
        if (sImpClient == null) {
            sImpClient = new ImpClient();
        }
        return sImpClient;
    }
}
