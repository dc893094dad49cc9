package com.baidu.imc;

import android.content.Context;

import com.baidu.im.frame.inapp.InAppManager2;
import com.baidu.im.frame.utils.Logger;
import com.baidu.imc.client.ImpClient;
import com.baidu.imc.impl.im.database.BaseDBUtil;

/**
 * Entry point of the IM client: the app initialises it once with its app key, which starts the IM
 * core; the client connects when it logs in.
 */
public class IMPlusSDK {

    private static ImpClient sImpClient;

    public static void init(String appKey, Context context) {
        Context app = context.getApplicationContext();
        Logger.initialize(app);
        InAppManager2.getInstance().initialize(app, appKey);
        // the IM core's DatabaseManager is a new one: no database of before stays open outside it
        BaseDBUtil.closeAll();
        sImpClient = new ImpClient(app);
    }

    /**
     * The one IM client of the app.
     */
    public static ImpClient getImpClient() {
        return sImpClient;
    }
}
