/*
 * Searches a directory tree for log files whose names begin with a ten-character integer timestamp
 * inside a range and end with a given suffix. findLogs checks its arguments, collects every
 * regular file under the folder recursively, filters by timestamp and then by suffix. It returns
 * null on invalid input.
 */
package com.baidu.hi.plugin.logcenter.transaction;

import com.baidu.hi.plugin.logcenter.DebugLogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileLogFinder {

    /**
     * Returns null when the path or type is null, when start is zero or negative, or when end is
     * below start. Both bounds are inclusive. A folder that does not exist yields an empty list.
     */
    public static List<File> findLogs(String fileParentPath, String fileType, int start, int end) {
        List<File> targetFiles = null;
        do {
            if (fileParentPath == null
                    || fileType == null
                    || start <= 0
                    || end < start) {
                break;
            }

            // Find all the files and add to the totalFileList
            File folder = new File(fileParentPath);
            // Walks subdirectories too, so files in nested folders can match as well.
            List<File> totalFileList = findAllFiles(folder);

            // select the log into tempFileList that match time stamp
            List<File> tempFileList = compareFileTime(totalFileList, start, end);

            // select the log into targetFiles list that match file type
            targetFiles = compareFileType(tempFileList, fileType);
        } while (false);

        return targetFiles;
    }

    /**
     * Returns null only for a null argument. A path that is neither a file nor a directory gives
     * an empty list, and a plain file gives a one-element list.
     */
    private static List<File> findAllFiles(File fileDir) {
        List<File> fileList = null;
        if (fileDir != null) {
            fileList = new ArrayList<File>();
            if (fileDir.isDirectory()) {
                File[] fileArray = fileDir.listFiles();
                // listFiles returns null on an I/O error, so in that case the folder adds nothing.
                if (fileArray != null) {
                    for (int i = 0; i < fileArray.length; i++) {
                        if (fileArray[i].isFile()) {
                            fileList.add(fileArray[i]);
                        } else if (fileArray[i].isDirectory()) {
                            List<File> temp = findAllFiles(fileArray[i]);
                            fileList.addAll(temp);
                        }
                    }
                }
            } else if (fileDir.isFile()) {
                fileList.add(fileDir);
            }
        }
        return fileList;
    }

    // further filter by comparing time in timestamp filename with limited time range
    private static List<File> compareFileTime(List<File> inputFileList, int start, int end) {
        List<File> targetFiles = null;
        if (inputFileList != null) {
            targetFiles = new ArrayList<File>();
            for (File file : inputFileList) {
                String filename = file.getName();
                // Names shorter than ten characters are dropped without a log. Example: with start
                // 100 and end 200, a file named 0000000150.log has the prefix 0000000150, parses
                // to 150 and is kept.
                if (filename != null && filename.length() >= 10) {
                    String fileTime = filename.substring(0, 10);
                    try {
                        // A prefix that is not a decimal int, or that exceeds Integer.MAX_VALUE,
                        // throws. The file is logged and dropped, and the loop continues.
                        int fileTimeInt = Integer.parseInt(fileTime);
                        if (end >= fileTimeInt && fileTimeInt >= start) {
                            targetFiles.add(file);
                        }
                    } catch (NumberFormatException exception) {
                        DebugLogUtil.e(
                                "File Log finder failed since of NumberFormatException ",exception);
                    }
                }
            }
        }

        return targetFiles;
    }

    // further filter by comparing file type
    private static List<File> compareFileType(List<File> inputFileList, String fileType) {
        List<File> outputFileList = null;
        do {
            if (inputFileList == null || fileType == null) {
                break;
            }

            outputFileList = new ArrayList<File>();
            for (File file: inputFileList) {
                String filename = file.getName();
                // A plain suffix match: a type of ".txt" keeps 0000000150.txt and drops
                // 0000000150.log.
                if (filename != null && filename.endsWith(fileType)) {
                    outputFileList.add(file);
                }
            }
        } while (false);

        return outputFileList;
    }
}
