package com.baidu.hi.plugin.logcenter.transaction;

import com.baidu.hi.plugin.logcenter.DebugLogUtil;
import com.baidu.hi.plugin.logcenter.LogCenterPreference;
import com.baidu.hi.plugin.logcenter.log.LogClient;

/**
 * Deletes the file logs older than their clear time, and starts the count to the next clearing again.
 */
public class ClearLogTransaction implements Runnable {
    private LogCenterPreference logPreference;
    private LogClient logClient;

    public ClearLogTransaction(LogCenterPreference logPreference, LogClient logClient) {
        this.logPreference = logPreference;
        this.logClient = logClient;
    }

    @Override
    public void run() {
        DebugLogUtil.i("Clear logs.");
        if (logClient != null) {
            logClient.clearFileLog();
        }
        if (logPreference != null) {
            logPreference.remove(LogCenterPreference.PreferenceKey.FILELOG_CLEAR_ALARM_COUNT);
        }
    }
}
