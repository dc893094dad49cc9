/*
 * Shared state is the hour stamp and the open writer, both changed only under the instance lock by
 * open, close and write, so a line never goes to a writer that is being swapped. open(dateTime)
 * must come before any line is kept, since write drops lines while no hour is set; each later open
 * closes the current writer, and the next line opens the new hour's file. clear and remove share
 * delete, which asks FileLogFinder for this log's files up to an hour stamp and deletes each one.
 */
package com.baidu.hi.plugin.logcenter.log;

import android.util.Log;

import com.baidu.hi.plugin.logcenter.DebugLogUtil;
import com.baidu.hi.plugin.logcenter.LogCenterConstant;
import com.baidu.hi.plugin.logcenter.LogCenterLevel;
import com.baidu.hi.plugin.logcenter.transaction.FileLogFinder;
import com.baidu.hi.plugin.logcenter.utils.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Writes the lines at or above its level to the file of the hour it was opened for,
 * <SD root><filePath><yyyyMMddHH><suffixType>, as "[date time][level][tag]msg" when it formats, else the
 * message alone. The file is created on the first line, so a card mounted later is still used. wtf
 * counts as an error and v as debug.
 */
public class FileLog implements ILog {
    private final String filePath;
    private final String suffixType;
    private final int clearTime;
    private final boolean needFormat;
    private int logLevel = LogCenterConstant.DEFAULT_FILE_LOG_LEVEL;
    private LogConstant.UPLOAD_TYPE uploadType = LogConstant.UPLOAD_TYPE.NORMAL;
    private String dateTime;
    private Writer writer;

    /**
     * @param clearTime hours a file is kept, within MIN_CLEAR_LOG_HOURS and MAX_CLEAR_LOG_HOURS
     */
    public FileLog(String filePath, String suffixType, int clearTime, boolean needFormat) {
        this.filePath = filePath;
        this.suffixType = suffixType;
        // A value below MIN_CLEAR_LOG_HOURS becomes that minimum and one above MAX_CLEAR_LOG_HOURS
        // becomes that maximum.
        this.clearTime = Math.max(LogCenterConstant.MIN_CLEAR_LOG_HOURS,
                Math.min(LogCenterConstant.MAX_CLEAR_LOG_HOURS, clearTime));
        this.needFormat = needFormat;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getSuffixType() {
        return suffixType;
    }

    public LogConstant.UPLOAD_TYPE getUploadType() {
        return uploadType;
    }

    public void setUploadType(LogConstant.UPLOAD_TYPE uploadType) {
        this.uploadType = uploadType;
    }

    public int getLogLevel() {
        return logLevel;
    }

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }

    /** Later lines go to the file of this hour (yyyyMMddHH). */
    public synchronized void open(String dateTime) {
        // Closing first releases the previous hour's file; with writer null, the next write
        // creates the file for the new stamp.
        close();
        this.dateTime = dateTime;
    }

    public synchronized void close() {
        if (writer != null) {
            try {
                writer.close();
            } catch (IOException e) {
                DebugLogUtil.e("FileLog close failed.", e);
            }
            // Cleared even when close failed, so the next write opens a new stream instead of
            // reusing the old one.
            writer = null;
        }
    }

    /** Deletes the files older than the hours to keep. */
    public void clear() {
        Calendar oldest = Calendar.getInstance();
        // Steps back clearTime hours from now; with 48 it is the same hour two days earlier.
        oldest.add(Calendar.HOUR_OF_DAY, -clearTime);
        // The cut-off is passed as a yyyyMMddHH number, whose numeric order matches time order, so
        // earlier hours give smaller stamps.
        delete(Integer.parseInt(new SimpleDateFormat("yyyyMMddHH", Locale.getDefault()).format(oldest.getTime())));
    }

    /** Closes the log and deletes all its files. */
    public void remove() {
        close();
        // Integer.MAX_VALUE is above every int stamp, so the bound leaves out none of this log's
        // files.
        delete(Integer.MAX_VALUE);
    }

    private void delete(int end) {
        File root = FileUtil.getSDRootFile();
        // With no card mounted there is nothing to delete; otherwise the folder path, which starts
        // with "/", is appended to the card root's path.
        List<File> files = root == null ? null : FileLogFinder.findLogs(root + filePath, suffixType, 1, end);
        if (files != null) {
            for (File file : files) {
                DebugLogUtil.i("FileLog delete " + file + ": " + FileUtil.deleteFile(file));
            }
        }
    }

    private synchronized void write(LogCenterLevel level, String tag, String msg, Throwable tr) {
        // Lines below the level, and lines before the first open, are dropped without error.
        if (level.getLevel() < logLevel || dateTime == null) {
            return;
        }
        try {
            if (writer == null) {
                File root = FileUtil.getSDRootFile();
                // The line is lost, but writer stays null, so the next line tries the card again.
                if (root == null) {
                    return;
                }
                File file = new File(root + filePath, dateTime + suffixType);
                // Any failure to create the folder shows up as an exception from FileOutputStream,
                // which the catch below logs.
                file.getParentFile().mkdirs();
                // Append mode means reopening the same hour, after a close or a repeated open,
                // continues the file instead of truncating it.
                writer = new OutputStreamWriter(new FileOutputStream(file, true), "UTF-8");
            }
            Date now = new Date();
            // %tF and %tT on the same Date give "yyyy-MM-dd HH:mm:ss", so a line reads
            // "[yyyy-MM-dd HH:mm:ss][level tag][tag]msg".
            writer.write(needFormat ? String.format(Locale.getDefault(), "[%tF %tT][%s][%s]%s", now, now,
                    level.getTag(), tag, msg) : msg);
            writer.write('\n');
            if (tr != null) {
                writer.write(Log.getStackTraceString(tr));
            }
            // Flushing after every line keeps the file complete up to the last call even if the
            // process dies.
            writer.flush();
        } catch (IOException e) {
            // The line is dropped and the writer is kept, so later lines still try the same
            // stream.
            DebugLogUtil.e("FileLog write failed.", e);
        }
    }

    public void wtf(String tag, String msg, Throwable tr) {
        write(LogCenterLevel.ERROR, tag, msg, tr);
    }

    public void wtf(String tag, String msg) {
        write(LogCenterLevel.ERROR, tag, msg, null);
    }

    public void e(String tag, String msg, Throwable tr) {
        write(LogCenterLevel.ERROR, tag, msg, tr);
    }

    public void e(String tag, String msg) {
        write(LogCenterLevel.ERROR, tag, msg, null);
    }

    public void w(String tag, String msg, Throwable tr) {
        write(LogCenterLevel.WARN, tag, msg, tr);
    }

    public void w(String tag, String msg) {
        write(LogCenterLevel.WARN, tag, msg, null);
    }

    public void i(String tag, String msg, Throwable tr) {
        write(LogCenterLevel.INFO, tag, msg, tr);
    }

    public void i(String tag, String msg) {
        write(LogCenterLevel.INFO, tag, msg, null);
    }

    public void d(String tag, String msg, Throwable tr) {
        write(LogCenterLevel.DEBUG, tag, msg, tr);
    }

    public void d(String tag, String msg) {
        write(LogCenterLevel.DEBUG, tag, msg, null);
    }

    public void v(String tag, String msg, Throwable tr) {
        write(LogCenterLevel.DEBUG, tag, msg, tr);
    }

    public void v(String tag, String msg) {
        write(LogCenterLevel.DEBUG, tag, msg, null);
    }
}
