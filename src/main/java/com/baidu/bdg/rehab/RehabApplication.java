/*
 * Keeps this Application object and its context in static fields so any code can reach them, then
 * sets up the app's services in onCreate. It initialises shared variables, a main-looper handler,
 * the IMPlus, BatSDK and UFO SDKs, and the storage, schedule, clock and message helpers.
 * Variables.init must come before initCrab, because initCrab reads the user ID, channel and
 * version name from Variables.
 */
package com.baidu.bdg.rehab;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.baidu.batsdk.BatSDK;
import com.baidu.bdg.rehab.util.ClockMgr;
import com.baidu.bdg.rehab.util.MessageUtil;
import com.baidu.bdg.rehab.util.ScheduleUtil;
import com.baidu.bdg.rehab.utils.ValueStorage;
import com.baidu.bdg.rehab.utils.Variables;
import com.baidu.imc.IMPlusSDK;
import com.baidu.ufosdk.UfoSDK;

public class RehabApplication extends Application {
    private static Application appContext;
    private static volatile RehabApplication instance = null;
    private static Handler mApplicationHandler;
    private Handler handler = null;

    /**
     * The instance is set here, so getInstance works as soon as the object exists; getContext
     * stays null until onCreate runs.
     */
    public RehabApplication() {
        instance = this;
    }

    public static Application getContext() {
        return appContext;
    }

    public static RehabApplication getInstance() {
        return instance;
    }

    public static Handler getApplicationHandler() {
        if (mApplicationHandler == null) {
            // Tied to the main looper, so work posted from any thread runs on the UI thread.
            mApplicationHandler = new Handler(Looper.getMainLooper());
        }
        return mApplicationHandler;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        Variables.init(this);
        if(mApplicationHandler == null){
            mApplicationHandler = new Handler(Looper.getMainLooper());
        }
        IMPlusSDK.init("IMPLUS_APP_KEY_PLACEHOLDER", getApplicationContext());
        Log.d("TTT","ddd");
        initCrab();

        UfoSDK.init(this);

        ValueStorage.init(this);
        ScheduleUtil.init(this);
        ClockMgr.init(this);
        MessageUtil.init(this);
    }

    private void initCrab() {
        BatSDK.setUid(Variables.mCUID);
        BatSDK.setUserName(Variables.mCUID);
        BatSDK.init(this, "BATSDK_APP_KEY_PLACEHOLDER");
        BatSDK.setChannel(Variables.channelName);
        // Crash reports are only uploaded over Wi-Fi.
        BatSDK.setUploadCrashOnlyWifi(true);
        BatSDK.setAppVersionName(Variables.versionName);
    }

    public Handler getHandler(){
        if(handler == null){
            // A Handler with no argument binds to the looper of the thread that first calls this
            // method, and it throws if that thread has no looper.
            handler = new Handler();
        }
        return handler;
    }
}
