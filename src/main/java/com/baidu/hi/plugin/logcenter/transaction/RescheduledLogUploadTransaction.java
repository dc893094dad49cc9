/*
 * Handles a level-reschedule upload window. It reads a URL and a start/end timestamp range from
 * preferences, finds the matching files of every NORMAL file log and reports each one while Wi-Fi
 * stays up. A completed run, or a missing URL, removes all five reschedule keys so the window is
 * not handled again. If Wi-Fi is lost, the run returns without clearing, and the next run sees the
 * same window. Unlike the periodic transaction, no file is deleted and clear does not reopen the
 * file logs.
 */
package com.baidu.hi.plugin.logcenter.transaction;

import android.content.Context;

import com.baidu.hi.plugin.logcenter.DebugLogUtil;
import com.baidu.hi.plugin.logcenter.LogCenterPreference;
import com.baidu.hi.plugin.logcenter.log.FileLog;
import com.baidu.hi.plugin.logcenter.log.LogClient;
import com.baidu.hi.plugin.logcenter.utils.FileUtil;
import com.baidu.hi.plugin.logcenter.utils.NetworkUtil;

import java.io.File;
import java.util.List;

public class RescheduledLogUploadTransaction extends BaseTransaction implements Runnable {
    private LogCenterPreference logPreference;
    private LogClient logClient;

    public RescheduledLogUploadTransaction(Context context,
                                           LogCenterPreference logPreference,
                                           LogClient logClient) {
        // setting super
        super(context);

        this.logPreference = logPreference;
        this.logClient = logClient;
    }

    @Override
    public void run() {
        do {
            // Failed preconditions break without clearing, which leaves the stored window for a
            // later run.
            if (getContext() == null
                    || !NetworkUtil.isNetworkInWIFI(getContext())
                    || logClient == null
                    || logPreference == null) {
                break;
            }

            // Get remote url to upload
            String url = logPreference.getString(LogCenterPreference.PreferenceKey
                    .FILELOG_LEVEL_RESCHEDULE_ALARM_URL);
            // Checked before anything else, so a missing URL discards the window even when no
            // NORMAL logs exist.
            if (url == null || url.length() <=0) {
                clear();
                break;
            }

            List<FileLog> logList = logClient.getNormalFileLogs();
            if (logList != null && logList.size() > 0) {

                // Get start time point of the logs to be uploaded
                String startString = logPreference.getString(LogCenterPreference.PreferenceKey
                        .FILELOG_LEVEL_RESCHEDULE_ALARM_START    );

                // Get end time point of the logs to be uploaded
                String endString = logPreference.getString(LogCenterPreference.PreferenceKey
                        .FILELOG_LEVEL_RESCHEDULE_ALARM_END    );
                // A missing or unparseable start or end leaves a zero bound, which findLogs
                // rejects. Nothing matches, and the run still clears.
                int startPoint = 0;
                int endPoint = 0;
                try {
                    startPoint = Integer.parseInt(startString);
                    endPoint = Integer.parseInt(endString);
                } catch (NumberFormatException exception) {
                    DebugLogUtil.e("Rescheduled Upload: Failed since of NumberFormatException ",
                            exception);
                }

                // Get the rootFile path
                File rootFile = FileUtil.getSDRootFile();
                // An unmounted SD card exits without clearing, so the window is tried again on the
                // next run.
                if (rootFile == null) {
                    DebugLogUtil.e("Rescheduled Upload: SD card is unmounted.");
                    break;
                }

                // Traverse pending upload FileLog list
                for (FileLog fileLog: logList) {

                    // Get the file to be uploaded
                    List<File> fileList = FileLogFinder.findLogs(rootFile + fileLog.getFilePath(),
                            fileLog.getSuffixType(),
                            startPoint,
                            endPoint);
                    if (fileList != null) {
                        for (File file: fileList) {
                            // Matching files are only reported; their content is not sent
                            if (NetworkUtil.isNetworkInWIFI(getContext())) {
                                DebugLogUtil.i("Rescheduled Upload: success " + file);
                            } else {
                                DebugLogUtil.e("Rescheduled Upload: Network is not ready.");
                                // Returning skips clear and keeps the window for a retry.
                                return;
                            }
                        }
                    }
                }
            }

            // Also reached when no NORMAL logs are registered.
            clear();
        } while (false);
    }

    @Override
    void clear() {
        // Removes the URL and duration as well. Unless a URL is saved again, the next run only
        // clears.
        if (logPreference != null) {
            DebugLogUtil.i("Rescheduled Upload clear.");
            logPreference.remove(
                    LogCenterPreference.PreferenceKey.FILELOG_LEVEL_RESCHEDULE_ALARM_START    );
            logPreference.remove(
                    LogCenterPreference.PreferenceKey.FILELOG_LEVEL_RESCHEDULE_ALARM_END    );
            logPreference.remove(
                    LogCenterPreference.PreferenceKey.FILELOG_LEVEL_RESCHEDULE_ALARM_COUNT    );
            logPreference.remove(
                    LogCenterPreference.PreferenceKey.FILELOG_LEVEL_RESCHEDULE_ALARM_URL    );
            logPreference.remove(
                    LogCenterPreference.PreferenceKey.FILELOG_LEVEL_RESCHEDULE_ALARM_DURATION);
        }
    }
}
