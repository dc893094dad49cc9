package com.baidu.bdg.rehab.utils;

import android.os.Environment;

import java.io.File;

public class UpgradePath {

    /**
     * The directory the update package is downloaded to, ending with a separator.
     */
    public static String getUpgradePath() {
        return Environment.getExternalStorageDirectory().getPath() + File.separator + "rehab"
                + File.separator + "upgrade" + File.separator;
    }
}
