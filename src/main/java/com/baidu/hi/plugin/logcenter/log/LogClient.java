/*
 * Holds the app's logcat and file log objects in two public lists and applies bulk operations
 * across them. Transactions ask it for file logs split by upload type. After an upload it closes
 * and reopens every file log under the current date-time. Level setters push one value to every
 * member of a list, while level getters read only the first member. Null arguments to the add
 * methods are ignored, and nothing removes duplicate entries.
 */
package com.baidu.hi.plugin.logcenter.log;

import com.baidu.hi.plugin.logcenter.DebugLogUtil;
import com.baidu.hi.plugin.logcenter.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class LogClient {
    /**
     * Public and mutable, so other code may add or replace entries directly.
     */
    public List<LogcatLog> logcatLogList = new ArrayList<LogcatLog>();
    public List<FileLog> fileLogList = new ArrayList<FileLog>();

    /**
     * Only logs; both lists already exist once the object is constructed.
     */
    public void initialize() {
        DebugLogUtil.i("LogClient: initialing.");
    }

    public void addFileLog(FileLog fileLog) {
        if (fileLog != null) {
            DebugLogUtil.i("LogClient: add a fileLog " + fileLog.getSuffixType());
            fileLogList.add(fileLog);
        }
    }

    /**
     * Appends every entry in order and keeps duplicates; a null list is ignored, but null elements
     * inside a list are added.
     */
    public void addFileLogs(List<FileLog> fileLogs) {
        if (fileLogs != null) {
            DebugLogUtil.i("LogClient: add fileLogs. Size: " + fileLogs.size());
            fileLogList.addAll(fileLogs);
        }
    }

    public void addLogcat(LogcatLog logcatLog) {
        if (logcatLog != null) {
            DebugLogUtil.i("LogClient: add a logcatLog.");
            logcatLogList.add(logcatLog);
        }
    }

    public void addLogcats(List<LogcatLog> logcatLogs) {
        if (logcatLogs != null) {
            DebugLogUtil.i("LogClient: add logcatLogs. Size: " + logcatLogs.size());
            logcatLogList.addAll(logcatLogs);
        }
    }

    /**
     * Skipped when there are no file logs or the current date-time is null. Otherwise each log is
     * closed before it is reopened with the same timestamp, so all logs share one new start point.
     */
    public void rescheduleFileLog() {
        if (fileLogList != null && fileLogList.size() > 0) {
            String dateTime = DateUtil.getNowDateTime();
            DebugLogUtil.i("LogClient: start to reschedule file logs. DateTime: " + dateTime);
            if (dateTime != null) {
                for (FileLog fileLog : fileLogList) {
                    fileLog.close();
                    fileLog.open(dateTime);
                }
            }
        }
    }

    public void clearFileLog() {
        DebugLogUtil.i("LogClient: start to clear file logs.");
        if (fileLogList != null && fileLogList.size() > 0) {
            for (FileLog fileLog : fileLogList)
            {
                fileLog.clear();
            }
        }
    }

    public void removeFileLogs() {
        DebugLogUtil.i("LogClient: start to remove file logs.");
        if (fileLogList != null && fileLogList.size() > 0) {
            for (FileLog fileLog : fileLogList) {
                fileLog.remove();
            }
        }
    }

    /**
     * Returns null when no file logs are registered, but an empty list when logs exist and none is
     * PERIODIC, so callers must check for both.
     */
    public List<FileLog> getPeriodicFileLogs() {
        if (fileLogList != null && fileLogList.size() > 0) {
            List<FileLog> periodicFileLogs = new ArrayList<FileLog>();
            for (FileLog fileLog : fileLogList) {
                if (fileLog.getUploadType() == LogConstant.UPLOAD_TYPE.PERIODIC) {
                    periodicFileLogs.add(fileLog);
                    DebugLogUtil.i("LogClient: get periodic file log: "
                            + fileLog.getSuffixType());
                }
            }
            return periodicFileLogs;
        }
        return null;
    }

    /**
     * Same contract as getPeriodicFileLogs, but keeps the logs whose upload type is NORMAL.
     */
    public List<FileLog> getNormalFileLogs() {
        if (fileLogList != null && fileLogList.size() > 0) {
            List<FileLog> periodicFileLogs = new ArrayList<FileLog>();
            for (FileLog fileLog : fileLogList) {
                if (fileLog.getUploadType() == LogConstant.UPLOAD_TYPE.NORMAL) {
                    periodicFileLogs.add(fileLog);
                    DebugLogUtil.i("LogClient: get normal file log: "
                            + fileLog.getSuffixType());
                }
            }
            return periodicFileLogs;
        }
        return null;
    }

    /**
     * Sets both lists in one call; an empty list is simply skipped.
     */
    public void setLogLevel(int logLevel, int fileLevel) {
        DebugLogUtil.i("LogClient: set logcatLevel as " + logLevel);
        for (LogcatLog logcatLog : logcatLogList) {
            logcatLog.setLogLevel(logLevel);
        }
        DebugLogUtil.i("LogClient: set fileLogLevel as " + fileLevel);
        for (FileLog fileLog : fileLogList) {
            fileLog.setLogLevel(fileLevel);
        }
    }

    public void setLogcatLevel(int logLevel) {
        DebugLogUtil.i("LogClient: set logcatLevel as " + logLevel);
        for (LogcatLog logcatLog : logcatLogList) {
            logcatLog.setLogLevel(logLevel);
        }
    }

    /**
     * Reads the first logcat log's level and stops, or returns 16 when the list is empty. Logs set
     * together through setLogcatLevel share one value, but a log added later may hold another.
     */
    public int getLogcatLevel() {
        int logLevel = 16;
        for (LogcatLog logcatLog : logcatLogList) {
            logLevel = logcatLog.getLogLevel();
            break;
        }
        DebugLogUtil.i("LogClient: get logcatLevel " + logLevel);
        return logLevel;
    }

    public void setFileLogLevel(int fileLevel) {
        DebugLogUtil.i("LogClient: set fileLogLevel as " + fileLevel);
        for (FileLog fileLog : fileLogList) {
            fileLog.setLogLevel(fileLevel);
        }
    }

    /**
     * Same as getLogcatLevel for file logs: the first entry's level, or 16 when there is none.
     */
    public int getFileLogLevel() {
        int fileLevel = 16;
        for (FileLog fileLog : fileLogList) {
            fileLevel = fileLog.getLogLevel();
            break;
        }
        DebugLogUtil.i("LogClient: get fileLogLevel " + fileLevel);
        return fileLevel;
    }

}
