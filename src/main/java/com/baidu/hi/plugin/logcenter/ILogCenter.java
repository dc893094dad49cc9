package com.baidu.hi.plugin.logcenter;

import com.baidu.hi.plugin.logcenter.log.FileLog;
import com.baidu.hi.plugin.logcenter.log.LogcatLog;

import java.util.List;

/**
 * The user of a LogCenter: it adds its own sinks to the built-in ones (null adds none). Its class names
 * the LogCenter's preferences and broadcast actions.
 */
public interface ILogCenter {
    List<LogcatLog> addLogcats();

    List<FileLog> addFileLogs(String filePath, int clearTime, boolean needFormat);
}
