/*
 * Uploads PERIODIC file logs line by line over Wi-Fi to a URL stored in preferences. It covers the
 * files stamped from the saved start point up to now. Each file is uploaded in full before it is
 * deleted. The run stops at the first failed post or when Wi-Fi drops, leaving the state as it
 * was, so the next run retries from the same start. When a run finishes, or no URL is set, clear
 * moves the start point to now, drops the alarm count and reopens all file logs under the new
 * timestamp.
 */
package com.baidu.hi.plugin.logcenter.transaction;

import android.content.Context;

import com.baidu.hi.plugin.logcenter.DebugLogUtil;
import com.baidu.hi.plugin.logcenter.LogCenterPreference;
import com.baidu.hi.plugin.logcenter.log.FileLog;
import com.baidu.hi.plugin.logcenter.log.LogClient;
import com.baidu.hi.plugin.logcenter.utils.DateUtil;
import com.baidu.hi.plugin.logcenter.utils.FileUtil;
import com.baidu.hi.plugin.logcenter.utils.HttpUtil;
import com.baidu.hi.plugin.logcenter.utils.NetworkUtil;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

public class PeriodicLogUploadTransaction extends BaseTransaction implements Runnable {
    private LogCenterPreference logPreference;
    private LogClient logClient;

    public PeriodicLogUploadTransaction(Context context,
                                        LogCenterPreference logPreference,
                                        LogClient logClient) {
        // setting super
        super(context);

        this.logPreference = logPreference;
        this.logClient = logClient;
    }

    @Override
    public void run() {
        // Any unmet precondition, and a missing SD root below, exits through break without calling
        // clear, so the saved state is kept.
        do {
            if (getContext() == null
                    || !NetworkUtil.isNetworkInWIFI(getContext())
                    || logClient == null
                    || logPreference == null) {
                break;
            }

            List<FileLog> logList = logClient.getPeriodicFileLogs();
            if (logList != null && logList.size() > 0) {

                // Get start time point of the logs to be uploaded
                String startString = logPreference.getString(LogCenterPreference.PreferenceKey
                        .FILELOG_PERIODIC_UPLOAD_START);

                // Get now DateTime as a upload timestamp point
                String endString = DateUtil.getNowDateTime();
                // If parsing the start fails, both bounds stay 0. If only the end fails, the end
                // stays 0, below the start. Either way findLogs rejects the range and returns
                // null, so no file matches.
                int startPoint = 0;
                int endPoint = 0;
                try {
                    startPoint = Integer.parseInt(startString);
                    endPoint = Integer.parseInt(endString);
                } catch (NumberFormatException exception) {
                    DebugLogUtil.e("Periodic Upload Failed since of NumberFormatException ",
                            exception);
                }

                // Get remote url to upload
                String url = logPreference.getString(LogCenterPreference.PreferenceKey
                        .FILELOG_PERIODIC_UPLOAD_URL);
                // Even with no URL, clear still runs, so the start point keeps advancing.
                if (url == null || url.length() <=0) {
                    clear();
                    break;
                }

                // Get the rootFile path
                File rootFile = FileUtil.getSDRootFile();
                if (rootFile == null) {
                    DebugLogUtil.e("Periodic Upload: SD card is unmounted.");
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
                            DebugLogUtil.i("Periodic Upload: upload " + file);
                            // try to read and upload
                            List<String> logs = FileUtil.ReadTxtFile(file);
                            // Wi-Fi is checked again for each file because the upload loop may run
                            // for a long time.
                            if (NetworkUtil.isNetworkInWIFI(getContext())) {
                                boolean result = true;
                                // After the first failed post, result is false, and the
                                // short-circuit skips postPeriodicLog for every remaining line.
                                for (String jsonLog: logs) {
                                    if (!result || !postPeriodicLog(url, jsonLog)){
                                        result = false;
                                        continue;
                                    }
                                }

                                if (result) {
                                    DebugLogUtil.i("Periodic Upload: success " + file);
                                    // A file is deleted only after all of its lines were accepted,
                                    // so a partly sent file is sent again in full next time.
                                    FileUtil.deleteFile(file);
                                } else {
                                    DebugLogUtil.i("Periodic Upload: server error " + file);
                                    // Returning here skips clear, so the start point does not
                                    // advance and the later files wait for the next run.
                                    return;
                                }
                            } else {
                                DebugLogUtil.e("Periodic Upload: Network is not ready.");
                                return;
                            }
                        }
                    }
                }
            }
            // Reached when every file was sent or nothing matched, and also when no periodic logs
            // are registered.
            clear();
        } while (false);
    }

    /**
     * A post counts as accepted only when the first response element parses as a JSON object whose
     * status field is 0 or 404. An empty response, any other status, a missing field or any
     * parsing exception yields false. Example: {"status":"404"} returns true and {"status":"1"}
     * returns false. The second element is only logged.
     */
    public static boolean postPeriodicLog(String url, String data) {
        String[] resultStrings = HttpUtil.GetPostResponse(url, data,null, null, 20000);
        DebugLogUtil.i(resultStrings[0]);
        DebugLogUtil.i(resultStrings[1]);
        if (resultStrings[0] != null && resultStrings[0].length() > 0) {
            try{
                JSONObject resultObject = new JSONObject(resultStrings[0]);
                if (resultObject.has("status")) {
                    String statusString = resultObject.getString("status");
                    int statusInt = Integer.parseInt(statusString);
                    if (statusInt == 0 || statusInt == 404) {
                        return true;
                    }
                }
            } catch (Exception exception) {
                DebugLogUtil.e("Periodic Upload: parsing result error.", exception);
            }
        }
        return false;
    }

    @Override
    void clear() {
        if (logPreference != null) {
            DebugLogUtil.i("Periodic Upload clear.");
            // The new start is the current time, so the next run looks only at files stamped from
            // now on.
            logPreference.save(
                    LogCenterPreference.PreferenceKey.FILELOG_PERIODIC_UPLOAD_START,
                    DateUtil.getNowDateTime());
            logPreference.remove(
                    LogCenterPreference.PreferenceKey.FILELOG_PERIODIC_UPLOAD_ALARM_COUNT);
        }

        if (logClient != null) {
            logClient.rescheduleFileLog();
        }
    }
}
