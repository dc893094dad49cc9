package com.baidu.hi.plugin.logcenter;

/**
 * Settings of a LogCenter: where its file logs go, how long they are kept and the levels it starts with.
 */
public class LogCenterConfiguration {
    /** Folder under the SD root, starting and ending with "/". */
    public String logFilePath = LogCenterConstant.DEFAULT_FILE_LOG_PATH;
    /** Suffix of the built-in file log; null gives ".mainprocess.txt". */
    public String logName;
    /** Hours a log file is kept. */
    public int logClearTime = LogCenterConstant.DEFAULT_CLEAR_LOG_HOURS;
    /** Whether file lines carry "[date time][level][tag]" before the message. */
    public boolean logNeedFormat = true;
    public LogCenterLevel defaultLogcatLevel = LogCenterLevel.parse(LogCenterConstant.DEFAULT_LOGCAT_LEVEL);
    public LogCenterLevel defaultFileLogLevel = LogCenterLevel.parse(LogCenterConstant.DEFAULT_FILE_LOG_LEVEL);
}
