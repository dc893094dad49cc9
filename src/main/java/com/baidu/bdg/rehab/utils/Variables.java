/*
 * Holds process-wide static state that other classes set and read: app version, device and SIM
 * identifiers, cell id, distribution channel, screen size and user session fields. init fills the
 * version and device fields and uses the Wi-Fi MAC when no device id comes back. It then reads the
 * channel from an asset and fetches a CUID. initScreenInfo must be called separately with an
 * Activity to fill the screen fields. Nothing is synchronized, and fields stay null or zero until
 * their initializer has run.
 */
package com.baidu.bdg.rehab.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import com.baidu.android.common.util.CommonParam;
import com.baidu.bdg.rehab.RehabApplication;
import com.baidu.bdg.rehab.dao.DoctorList;
import com.baidu.bdg.rehab.dao.HomeData;
import com.baidu.mobstat.StatService;
import com.lidroid.xutils.util.LogUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;

public class Variables {

    public static String YuYinAppKey = "YOUR_APP_KEY";
    public static String YuYinAppSecret = "YOUR_APP_SECRET";

    public static String cid;
    public static String versionName;
    public static String versionCode;
    public static String IMEI;
    public static String IMSI;
    public static String mac;
    public static String simOperator;
    public static String channelName = "unknown";
    public static String screenInfo;
    public static String mCUID;
    public static final int USER_STATUS_NOT_ASSOCIATE = 1;
    public static final int USER_NOT_FINISH_USERINFO = 2;
    public static final int USER_STATUS_ASSOCIATED = 3;
    public static Toast gToast;

    public static String pushChannelID;
    public static String pushUserID;
    public static String pushAppID;

    public static DoctorList.DoctorInfo mSelectDoctor;

    //this info use to save user birthDate and Disease
    public static String mBirthDate;
    public static String mDisease;
    public static String mUserStatus;

    public static String mCookie;
    public static String mPatientName;

    public static String mMobile;
    public static String mSex;
    public static String mpic;
    public static boolean ifShowExp = false;
    public static int expFrom = 0;

    /**
     * Created eagerly as an empty instance, so it is non-null before any data is assigned.
     */
    public static HomeData.DataInfo.PatientInfo patientInfo = new HomeData.DataInfo.PatientInfo();

    public static void init(Context con) {
        String pkName = con.getPackageName();
        PackageManager pManager = con.getPackageManager();
        try {
            // Only versionName and versionCode are read from the result. If the package lookup
            // fails, every device field below stays unset too, because they share this try; the
            // channel and CUID steps still run.
            PackageInfo pInfo = pManager.getPackageInfo(pkName,
                    PackageManager.GET_CONFIGURATIONS);
            versionName = pInfo.versionName;
            versionCode = String.valueOf(pInfo.versionCode);

            Log.d("http", versionName);
            Log.d("http", versionCode);
            TelephonyManager tm = (TelephonyManager) con
                    .getSystemService(Context.TELEPHONY_SERVICE);
            IMEI = tm.getDeviceId();
            simOperator = tm.getSimOperator();
            mac = Variables.getLocalMacAddress();
            // An empty or null device id is replaced by the MAC, so IMEI holds the device id, the
            // Wi-Fi MAC, or getLocalMacAddress's default value.
            if (TextUtils.isEmpty(IMEI)) {
                IMEI = mac;
            }

            IMSI = tm.getSubscriberId();
            try {
                // GSM cells give the cell id and CDMA cells give the base-station id, both stored
                // as text in cid; other location types leave cid unchanged. A SecurityException
                // here is printed and init goes on.
                CellLocation location = tm.getCellLocation();
                if (location != null) {
                    if (location instanceof GsmCellLocation) {
                        GsmCellLocation gsmCellLocation = (GsmCellLocation) tm.getCellLocation();
                        if (gsmCellLocation != null) {
                            cid = String.valueOf(gsmCellLocation.getCid());
                        }
                    } else if (location instanceof CdmaCellLocation){
                        CdmaCellLocation cdmaCellLocation = (CdmaCellLocation) tm.getCellLocation();
                        if (cdmaCellLocation != null) {
                            cid = String.valueOf(cdmaCellLocation.getBaseStationId());
                        }
                    }
                }
            } catch (SecurityException e) {
                e.printStackTrace();
            }

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        initChannelName(con);
        mCUID = CommonParam.getCUID(con);
    }

    public static void initChannelName(Context con) {
        BufferedReader reader = null;
        try {
            InputStreamReader input = new InputStreamReader(con
                    .getResources().getAssets().open("channel.cfg"));
            reader = new BufferedReader(input);
            // Only the first line is read, and everything after its first '=' becomes the channel;
            // with no '=' indexOf returns -1, so the whole line is used. For example,
            // 'channel=store1' and 'store1' both give 'store1', while 'channel=' gives an empty
            // name that is logged and not sent to StatService.
            String line = reader.readLine();

            if (line != null && line.length() > 0) {
                channelName = line.substring(line.indexOf("=") + 1);
                if (channelName.length() == 0) {
                    LogUtils.e("can not find channel name");
                } else {
                    // channelName keeps 'unknown' only when the file can't be read or its first
                    // line is empty; an empty value after '=' overwrites it with an empty string.
                    StatService.setAppChannel(con, channelName, true);
                }
            } else {
                LogUtils.e("can not find channel name");
            }
        } catch (IOException e) {
            e.printStackTrace();
            LogUtils.e("can not find channel name");
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    public static int screenWidthForPortrait;
    public static int screenHeightForPortrait;
    public static int statusBarHeight;

    /**
     * Looks up the status-bar dimension id in the platform's internal R$dimen class by reflection
     * and converts it to pixels; any failure returns 0. The local variable shadows the static
     * field, which the caller assigns.
     */
    public static int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }

    private static String getLocalMacAddress() {
        // Returned when the Wi-Fi service or its connection info is unavailable; the lookup uses
        // the application context, not the context passed to init.
        String macString = "000000";
        WifiManager wifiMan = (WifiManager) RehabApplication.getContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiMan != null) {
            WifiInfo wifiInfo = wifiMan.getConnectionInfo();
            if (wifiInfo != null) {
                macString = wifiInfo.getMacAddress();
            }
        }
        return macString;
    }

    public static void initScreenInfo(Activity act) {
        // Runs once per process: after the first call both sizes are positive, so later calls keep
        // the first result even in another orientation.
        if (screenHeightForPortrait <= 0 && screenWidthForPortrait <= 0) {
            DisplayMetrics metric = new DisplayMetrics();
            act.getWindowManager().getDefaultDisplay()
                    .getMetrics(metric);
            // screenInfo keeps the current orientation, e.g. 1920*1080 in landscape, while the
            // portrait fields always put the shorter side as width: 1080 and 1920.
            screenInfo = metric.widthPixels + "*" + metric.heightPixels;
            if (metric.heightPixels >= metric.widthPixels) {
                screenWidthForPortrait = metric.widthPixels;
                screenHeightForPortrait = metric.heightPixels;
            } else {
                screenWidthForPortrait = metric.heightPixels;
                screenHeightForPortrait = metric.widthPixels;
            }
            statusBarHeight = getStatusBarHeight(act);
        }
    }
}
