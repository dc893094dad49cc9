/*
 * Starts activities by explicit class, with overloads that differ only in how extras are put on
 * the Intent: none, one string, a string list, a map, key-value varargs, or one Serializable or
 * Parcelable. Each builds a new Intent aimed at the given class and launches it from the given
 * context. The finishing, varargs and request-code overloads cast that context to Activity, so
 * they need a real Activity and throw ClassCastException otherwise.
 */
package com.baidu.bdg.rehab.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public class ActivityUtil {

  public static void showActivity(Context mContext, Class mClass) {
    Intent mIntent = new Intent();
    mIntent.setClass(mContext, mClass);
    mContext.startActivity(mIntent);
  }

  public static void showActivity(Context mContext, Class mClass, boolean isFinish) {
    Intent mIntent = new Intent();
    mIntent.setClass(mContext, mClass);
    mContext.startActivity(mIntent);
    // Finishing happens after startActivity returns, so the caller closes only once the new screen
    // has been requested.
    if (isFinish) {
      Activity mActivity = (Activity) mContext;
      mActivity.finish();
    }
  }

  public static void showActivity(Context mContext, Class mClass, String key, String value) {
    Intent mIntent = new Intent();
    mIntent.setClass(mContext, mClass);
    mIntent.putExtra(key, value);
    mContext.startActivity(mIntent);
  }

  public static void showActivity(Context mContext, Class mClass, String key, ArrayList<String> mArray) {
    Intent mIntent = new Intent();
    mIntent.setClass(mContext, mClass);
    mIntent.putStringArrayListExtra(key, mArray);
    mContext.startActivity(mIntent);
  }

  public static void showActivity(Context mContext, Class mClass, String key, ArrayList<String> mArray,
                                  String key2, String value2) {
    Intent mIntent = new Intent();
    mIntent.setClass(mContext, mClass);
    // The string extra is put before the list, so if key equals key2 the list replaces the string
    // under that key.
    mIntent.putExtra(key2, value2);
    mIntent.putStringArrayListExtra(key, mArray);
    mContext.startActivity(mIntent);
  }

  public static void showActivity(Context mContext, Class mClass, Map<String, String> param) {
    Intent mIntent = new Intent();
    mIntent.setClass(mContext, mClass);
    // A null map throws NullPointerException here; entries are added in the map's iteration order.
    Iterator<Map.Entry<String, String>> it = param.entrySet().iterator();
    while (it.hasNext()) {
      Map.Entry<String, String> entry = it.next();
      mIntent.putExtra(entry.getKey(), entry.getValue());
    }
    mContext.startActivity(mIntent);
  }

  public static void showActivity(Context mContext, Class mClass, String... param) throws ParamOddException {
    // Arguments are read as key, value pairs, so an odd count leaves the last key without a value
    // and is rejected before any Intent is built; e.g. ("id", "7", "name", "a") puts id=7 and
    // name=a, while an empty list puts nothing.
    if (param.length % 2 != 0) {
      throw new ParamOddException();
    }
    Intent mIntent = new Intent();
    mIntent.setClass(mContext, mClass);
    for (int i = 0; i <= param.length - 2; i += 2) {
      mIntent.putExtra(param[i], param[i + 1]);
    }
    Activity tempActivity = (Activity) mContext;
    tempActivity.startActivity(mIntent);
  }

  public static void showActivity(Context mContext, Class mClass, int requestCode, String... param)
      throws ParamOddException {
    if (param.length % 2 != 0) {
      throw new ParamOddException();
    }
    Intent mIntent = new Intent();
    mIntent.setClass(mContext, mClass);
    int j = 0;
    for (int i = 0; i < param.length / 2; i++) {
      mIntent.putExtra(param[j], param[j + 1]);
      j += 2;
    }
    Activity tempActivity = (Activity) mContext;
    // The result comes back to this activity's onActivityResult, tagged with requestCode.
    tempActivity.startActivityForResult(mIntent, requestCode);
  }

  public static void showActivity(Context mContext, Class mClass, String key, Serializable param) {
    Intent mIntent = new Intent();
    mIntent.setClass(mContext, mClass);
    mIntent.putExtra(key, param);
    mContext.startActivity(mIntent);
  }

  public static void showActivity(Context mContext, Class mClass, String key, Parcelable param) {
    Intent mIntent = new Intent();
    mIntent.setClass(mContext, mClass);
    mIntent.putExtra(key, param);
    mContext.startActivity(mIntent);
  }
}
