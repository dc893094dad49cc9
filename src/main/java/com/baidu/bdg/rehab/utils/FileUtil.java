/*
 * Small file helpers: deleting, copying with a free-space check, splitting a path at its last dot,
 * and testing whether a thumbnail file exists.
 */
package com.baidu.bdg.rehab.utils;

import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {
  private static final int THUMBNAIL = 2;

  public static boolean delete(File file) {
    if (file != null && file.exists()) {
      return file.delete();
    }
    return false;
  }

  /**
   * Returns false when the source is missing, when external storage is not mounted or too full, or
   * when reading, writing or closing fails. dest must have a parent, since getParentFile is
   * dereferenced.
   */
  public static boolean copy(File src, File dest) {
    if (!src.exists()) {
      return false;
    }

    if (!dest.getParentFile().exists()) {
      dest.getParentFile().mkdirs();
    }

    // 外置存储卡访问判断是否可读可写
    String sdFlag = Environment.getExternalStorageState();
    if (sdFlag != null && sdFlag.equals(Environment.MEDIA_MOUNTED)) {
      StatFs sf = new StatFs(Environment.getExternalStorageDirectory().getPath());
      // 获取块大小
      long blockSize = sf.getBlockSize();
      // 获取可用块数
      long avaliableBlock = sf.getAvailableBlocks();
      // 获取剩余存储空间大小
      long avaliableSize = avaliableBlock * blockSize;
      if (avaliableSize < src.length()) {
        return false;
      }
    } else {
      return false;
    }

    InputStream inputStream = null;
    OutputStream outputStream = null;
    try {
      try {
        inputStream = new BufferedInputStream(new FileInputStream(src));
        outputStream = new BufferedOutputStream(new FileOutputStream(dest));
        byte[] buffer = new byte[256];
        int length = 0;
        while ((length = inputStream.read(buffer)) != -1) {
          outputStream.write(buffer, 0, length);
        }
        outputStream.flush();
      } catch (IOException e) {
        e.printStackTrace();
        return false;
      }
    } finally {
      try {
        if (outputStream != null) {
          outputStream.close();
        }
        if (inputStream != null) {
          inputStream.close();
        }
      } catch (IOException e) {
        e.printStackTrace();
        // A return inside finally replaces the normal true, so a failed close reports the whole
        // copy as failed.
        return false;
      }
    }
    return true;
  }

  public static String getFileType(String path) {
    String type = null;
    if (!TextUtils.isEmpty(path)) {
      // Splits at the last dot anywhere in the path, so "dir.v2/readme" gives type "v2/readme" and
      // name "dir"; a path with no dot gives null.
      int pos = path.lastIndexOf(".");
      if (pos != -1) {
        type = path.substring(pos + 1);
      }
    }
    return type;
  }

  public static String getFileName(String path) {
    String name = null;
    if (!TextUtils.isEmpty(path)) {
      int pos = path.lastIndexOf(".");
      if (pos != -1) {
        name = path.substring(0, pos);
      }
    }
    return name;
  }

  public static boolean thumbnailFileExist(String key) {
    if (!TextUtils.isEmpty(key)) {
      // Adding "@2" and then splitting on "@" keeps the key up to its first "@": "abc@1" becomes
      // "abc@1@2" and the name "abc". The thumbnail is looked up under that name in
      // util.Constant.THUMBNAIL_DIR.
      key = key + "@" + THUMBNAIL;
      String[] tmpKey = key.split("@");
      String name = tmpKey[0];
      String path = com.baidu.bdg.rehab.util.Constant.THUMBNAIL_DIR + "/" + name;
      File thumbnailFile = new File(path);
      if (thumbnailFile.exists()) {

        return true;
      }
    }
    return false;
  }

}
