/*
 * Stand-in for the maker's device-id helper (not served by any registry): a stable id of this
 * device and app, the MD5 of the Android id and the package name.
 */
package com.baidu.android.common.util;

import android.content.Context;
import android.provider.Settings;

import java.security.MessageDigest;

public class CommonParam {

    public static String getCUID(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(
                    (androidId + "|" + context.getPackageName()).getBytes("UTF-8"));
            StringBuilder cuid = new StringBuilder();
            for (byte b : digest) {
                cuid.append(String.format("%02X", b));
            }
            return cuid.toString();
        } catch (Exception e) {
            return String.valueOf(androidId);
        }
    }
}
