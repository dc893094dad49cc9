package com.baidu.bdg.rehab.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App-wide key/value settings kept in one SharedPreferences file. init must run first
 * (RehabApplication.onCreate).
 */
public class ValueStorage {

    private static final String FILE_NAME = "rehab_storage";
    private static SharedPreferences sPrefs;

    public static void init(Context context) {
        sPrefs = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, boolean value) {
        sPrefs.edit().putBoolean(key, value).commit();
    }

    public static void put(String key, String value) {
        sPrefs.edit().putString(key, value).commit();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sPrefs.getBoolean(key, defValue);
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    /**
     * Returns null when the key was never stored.
     */
    public static String getString(String key) {
        return sPrefs.getString(key, null);
    }
}
