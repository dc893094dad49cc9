/*
 * Path of the thumbnail folder on primary external storage, built once when the class loads.
 */
package com.baidu.bdg.rehab.util;

import android.os.Environment;

public class Constant {

    public static final String THUMBNAIL_DIR = Environment.getExternalStorageDirectory().getPath()
            + "/rehab/thumbnail";
}
