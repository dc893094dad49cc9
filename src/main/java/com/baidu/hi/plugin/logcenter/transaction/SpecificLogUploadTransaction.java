/*
 * Uploads log files chosen by a stored range to a stored URL, then clears that stored request.
 * run() needs a context, Wi-Fi, a preference store and a log client. It reads the start point, end
 * point, URL and JSON parameter string from LogCenterPreference, asks FileLogFinder for matching
 * files under each FileLog's path on the SD root, and passes each file to postSpecificLog.
 * postSpecificLog splits the file into zip parts through ZipUtil, posts each part with the
 * parameters plus the file name, and deletes every part afterwards. clear() drops the four stored
 * keys and asks the client to reschedule file logging.
 */
package com.baidu.hi.plugin.logcenter.transaction;

import android.content.Context;

import com.baidu.hi.plugin.logcenter.DebugLogUtil;
import com.baidu.hi.plugin.logcenter.LogCenterPreference;
import com.baidu.hi.plugin.logcenter.LogCenterPreference.PreferenceKey;
import com.baidu.hi.plugin.logcenter.log.FileLog;
import com.baidu.hi.plugin.logcenter.log.LogClient;
import com.baidu.hi.plugin.logcenter.utils.FileUtil;
import com.baidu.hi.plugin.logcenter.utils.HttpUtil;
import com.baidu.hi.plugin.logcenter.utils.NetworkUtil;
import com.baidu.hi.plugin.logcenter.utils.ZipUtil;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Upload those specific log files.
 */
public class SpecificLogUploadTransaction extends BaseTransaction implements Runnable {

    /**
     * Sent as file_ext in every request body, whatever the actual part file is named.
     */
    private static final String ZIP = "zip";
    /**
     * Both collaborators may be null; run() checks them before use, and clear() checks them again
     * on its own.
     */
    private LogCenterPreference logPreference;
    private LogClient logClient;

    public SpecificLogUploadTransaction(Context context, LogCenterPreference logPreference, LogClient logClient) {
        super(context);
        this.logPreference = logPreference;
        this.logClient = logClient;
    }

    @Override
    public void run() {
        // Returning here, before clear(), leaves the stored range, URL and parameters in
        // preferences untouched.
        if (getContext() == null || !NetworkUtil.isNetworkInWIFI(getContext())) {
            // 无网络情况直接返回
            return;
        }

        if (logClient == null || logPreference == null) {
            // 获取不到注册到logcenter里面的log fileclient对象，直接返回
            return;
        }

        List<FileLog> logList = logClient.getNormalFileLogs();
        if (logList != null && logList.size() > 0) {
            // clear() removes these four keys once a run gets past its loops, so a stored request
            // is consumed by the first run that reaches the end.
            int startPoint = logPreference.getInt(PreferenceKey.FILELOG_SPECIFIC_UPLOAD_START);
            int endPoint = logPreference.getInt(PreferenceKey.FILELOG_SPECIFIC_UPLOAD_END);
            String requestUrl = logPreference.getString(PreferenceKey.FILELOG_SPECIFIC_UPLOAD_URL);
            String requestParams = logPreference.getString(PreferenceKey.FILELOG_SPECIFIC_UPLOAD_KEY);
            // An empty or null URL or parameter string skips every upload but still falls through
            // to clear(), which discards the request.
            if (requestUrl != null && requestUrl.length() > 0 &&
                    requestParams != null && requestParams.length() > 0) {
                File sdRootFile = FileUtil.getSDRootFile();
                // A null SD root ends the run without clear(), so the request stays stored.
                if (null == sdRootFile) {
                    DebugLogUtil.e("Specific Upload: SD card is unmounted.");
                    return;
                }
                for (FileLog log : logList) {
                    // The SD root and the FileLog's path are joined by plain string concatenation,
                    // so getFilePath() must begin with a separator to name a child of the root.
                    List<File> fileList =
                            FileLogFinder.findLogs(sdRootFile + log.getFilePath(), log.getSuffixType(),
                            startPoint, endPoint);
                    if (fileList != null) {
                        for (File file : fileList) {
                            // Wi-Fi is checked again before every file; losing it returns at once
                            // without clear(), keeping the whole request stored even if some files
                            // were already sent.
                            if (NetworkUtil.isNetworkInWIFI(getContext())) {
                                boolean result = postSpecificLog(requestUrl, file, requestParams);
                                // The result is only logged; a failed file neither stops the loop
                                // nor prevents the request from being cleared.
                                DebugLogUtil.i("Specific Upload: result " + result);
                            } else {
                                DebugLogUtil.e("Specific Upload: Network is not ready.");
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Also reached when the log list is null or empty, or when the URL or parameters are
        // missing.
        clear();
    }

    /**
     * Returns false when the file is null or missing, when the parameter string is not a JSON
     * object, or when zipping throws. Returns true for an empty file without sending anything, and
     * true once at least one zip part was produced, whatever the server answered.
     */
    private boolean postSpecificLog(String requestUrl, File file, String requestParams) {
        boolean result = false;
        if (file != null && file.exists()) {
            if (file.length() > 0) {
                StringBuffer bodyString = new StringBuffer();
                try {
                    // Example: params {"a":"1"} and file app.log give a body holding a, logname
                    // app.log and file_ext zip, followed by a trailing & character; JSONObject
                    // does not fix the key order.
                    JSONObject jsonObj = new JSONObject(requestParams);
                    String fileName = file.getName();
                    jsonObj.put("logname", fileName);
                    jsonObj.put("file_ext", ZIP);
                    bodyString.append(jsonObj.toString());
                    bodyString.append("&");
                    DebugLogUtil.i("Request Params: " + bodyString.toString());
                } catch (JSONException e) {
                    DebugLogUtil.e("Request Params error", e);
                    return false;
                }
                List<File> zipFileList = null;
                try {
                    // Parts are written beside the source as name.zip, name1.zip, name2.zip and so
                    // on; see ZipUtil.zipFile(File).
                    zipFileList = ZipUtil.zipFile(file);
                } catch (IOException e1) {
                    DebugLogUtil.e("Zip failed Exception.", e1);
                    return false;
                }
                if (zipFileList != null && !zipFileList.isEmpty()) {
                    for (File zipTargetFile : zipFileList) {
                        if (zipTargetFile.exists() && zipTargetFile.length() > 0) {
                            DebugLogUtil.i("Zip file " + zipTargetFile.getAbsolutePath()
                                    + " success, then continue try to upload it ..."
                                    + zipTargetFile.length());
                            // The response is read as a two-element array: content, then code.
                            String[] responses = HttpUtil.getPostResponse(requestUrl, zipTargetFile, 30000,
                                    bodyString.toString());
                            // responses is indexed without a null or length check, so
                            // HttpUtil.getPostResponse must return an array of at least two
                            // elements.
                            DebugLogUtil.i("Post Response Code: " + (responses[1] != null ? responses[1] : ""));
                            DebugLogUtil.i("Post Response Content: "
                                    + (responses[0] != null ? responses[0] : ""));
                            // Each part is deleted after its post whatever the response; the
                            // source log file itself is left in place.
                            if (FileUtil.deleteFile(zipTargetFile)) {
                                DebugLogUtil.i("Delete zip file.");
                            } else {
                                DebugLogUtil.e("Delete zip file failed.");
                            }
                        } else {
                            // Missing or empty parts are deleted too, so after this loop no zip
                            // parts remain unless a deletion fails.
                            if (FileUtil.deleteFile(zipTargetFile)) {
                                DebugLogUtil.i("Can not find zip file for uploading and so delete it.");
                            } else {
                                DebugLogUtil.e("Can not find zip file for uploading and then delete it failed.");
                            }
                        }
                    }
                    result = true;
                }
            } else {
                // An empty source file counts as success even though nothing is posted.
                result = true;
            }
        }
        return result;
    }

    /**
     * 清理
     */
    @Override
    void clear() {
        // Called only from the end of run() in this class; removes the range, URL and parameter
        // keys, then asks the log client to reschedule file logging.
        DebugLogUtil.i("Specific Upload clear.");
        if (logPreference != null) {
            logPreference.remove(PreferenceKey.FILELOG_SPECIFIC_UPLOAD_START);
            logPreference.remove(PreferenceKey.FILELOG_SPECIFIC_UPLOAD_END);
            logPreference.remove(PreferenceKey.FILELOG_SPECIFIC_UPLOAD_URL);
            logPreference.remove(PreferenceKey.FILELOG_SPECIFIC_UPLOAD_KEY);
        }
        if (logClient != null) {
            logClient.rescheduleFileLog();
        }
    }
}
