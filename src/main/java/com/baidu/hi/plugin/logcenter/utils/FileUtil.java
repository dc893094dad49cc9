package com.baidu.hi.plugin.logcenter.utils;

import android.os.Environment;

import com.baidu.hi.plugin.logcenter.DebugLogUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class FileUtil {

    /** The SD card's root, or null when no card is mounted. */
    public static File getSDRootFile() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return Environment.getExternalStorageDirectory();
        }
        return null;
    }

    /** The file's UTF-8 lines; those read before an error when it can't be read to the end. */
    public static List<String> ReadTxtFile(File file) {
        List<String> lines = new ArrayList<String>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"))) {
            for (String line; (line = reader.readLine()) != null;) {
                lines.add(line);
            }
        } catch (IOException e) {
            DebugLogUtil.e("Read " + file + " failed.", e);
        }
        return lines;
    }

    /** Deletes the file; true when it is gone. */
    public static boolean deleteFile(File file) {
        return file != null && (file.delete() || !file.exists());
    }
}
