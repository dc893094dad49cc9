package com.baidu.bdg.rehab.util;

import android.content.Context;

import com.baidu.bdg.rehab.utils.ImageCompressManager;

public class ImageCompressUtil {

    /**
     * Compresses srcPath for upload into the image file named destFileName and returns its path,
     * or "" when nothing could be saved.
     */
    public static String compressImage(Context context, String srcPath, String destFileName) {
        return ImageCompressManager.getInstance().compressAndSaveImage(false, destFileName, srcPath,
                false, true);
    }
}
