/*
 * Works with an app folder, baidu/imsdk/files, on external storage: it builds paths into the
 * folder, tests whether a file sits directly in it, and copies or renames files into it under a
 * given name. Every method first resolves the storage root through getSDRootFile, which returns
 * null unless storage is mounted, so each one yields null or false when storage is missing.
 * copyFile also checks free space before writing, while moveFile only renames.
 */
package com.baidu.imc.impl.im.util;

import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * SD 卡文件辅助类
 */
public class SdCardFiles {
    /**
     * SD 卡文件存放路径
     */
    public static String getFilePath(String filename) {
        // The path is returned even if the file or the folder does not exist yet.
        File rootFile = getSDRootFile();
        if (rootFile != null) {
            return rootFile + "/baidu/imsdk/files/" + filename;
        }
        return null;
    }

    /**
     * 文件是否存在于 files 文件夹内
     */
    public static boolean isInFilesDir(String file){
        File rootFile = getSDRootFile();
        if (rootFile != null){
            // The parent path must equal this string exactly, so only files directly inside the
            // folder match, not files in its subfolders.
            String filesPath = rootFile + "/baidu/imsdk/files";
            if (!TextUtils.isEmpty(file)){
                File f = new File(file);
                if (f.exists() && f.getParent().equals(filesPath)){
                    return true;
                }
            }
        }
        return false;
    }

    public static File getSDRootFile() {
        final String currentState = Environment.getExternalStorageState();
        if (currentState.equals(Environment.MEDIA_MOUNTED)) {
            return Environment.getExternalStorageDirectory();
        } else {
            return null;
        }
    }

    /**
     * Copies the file at the full path from to the relative name to inside the files folder, and
     * returns true only when every byte was written and flushed and both streams closed without
     * error.
     */
    public static boolean copyFile(String from, String to) {
        if (!TextUtils.isEmpty(from) && !TextUtils.isEmpty(to)) {
            File fromFile = new File(from);
            if(fromFile.exists()) {
                File root = getSDRootFile();
                if(root != null) {
                    File toFile = new File(root + "/baidu/imsdk/files/" + to);
                    // Missing parent folders are created first, because opening the output stream
                    // would otherwise fail.
                    if(!toFile.getParentFile().exists()) {
                        toFile.getParentFile().mkdirs();
                    }

                    String currentState = Environment.getExternalStorageState();
                    if(currentState != null && currentState.equals(Environment.MEDIA_MOUNTED)) {
                        StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
                        long availableBlock = (long)statFs.getAvailableBlocks();
                        long blockSize = (long)statFs.getBlockSize();
                        // Free space is available blocks times block size: 100 blocks of 4096
                        // bytes give 409600 bytes, which must be at least the source length, or
                        // nothing is written.
                        if(availableBlock * blockSize >= fromFile.length()) {
                            BufferedInputStream bis = null;
                            BufferedOutputStream bos = null;

                            try {
                                bis = new BufferedInputStream(new FileInputStream(fromFile));
                                bos = new BufferedOutputStream(new FileOutputStream(toFile));
                                byte[] buffer = new byte[256];

                                int len;
                                while((len = bis.read(buffer)) != -1) {
                                    // Only len bytes are written because the last read may fill
                                    // the 256-byte buffer only partly.
                                    bos.write(buffer, 0, len);
                                }

                                bos.flush();
                                boolean copied = true;
                                return copied;
                            } catch (IOException e) {
                                e.printStackTrace();
                            } finally {
                                // The finally block closes both streams whether the copy succeeded
                                // or an IOException was caught.
                                try {
                                    if(bos != null) {
                                        bos.close();
                                    }

                                    if(bis != null) {
                                        bis.close();
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    // a failed close counts as a failed copy
                                    return false;
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached when any check fails or after a read or write error.
        return false;
    }

    public static boolean moveFile(String from, String to) {
        if (!TextUtils.isEmpty(from)) {
            File fromFile = new File(from);
            if(fromFile.exists()) {
                File root = getSDRootFile();
                if(root != null) {
                    File toFile = new File(root + "/baidu/imsdk/files/" + to);
                    if(!toFile.getParentFile().exists()) {
                        toFile.getParentFile().mkdirs();
                    }
                    // renameTo signals failure by returning false instead of throwing, and that
                    // result goes straight back to the caller.
                    return fromFile.renameTo(toFile);
                }
            }
        }
        return false;
    }
}
