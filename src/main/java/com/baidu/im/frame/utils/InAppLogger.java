/*
 * Logs through a LogCenter from the logging plugin and supplies that center with one file log of
 * its own. The public logCenter field must be set before any method runs, and addFileLogs creates
 * the file log that errorToAll and the periodic upload use.
 */
package com.baidu.im.frame.utils;

import android.content.Context;

import com.baidu.hi.plugin.logcenter.ILogCenter;
import com.baidu.hi.plugin.logcenter.LogCenter;
import com.baidu.hi.plugin.logcenter.LogCenterConstant;
import com.baidu.hi.plugin.logcenter.log.FileLog;
import com.baidu.hi.plugin.logcenter.log.LogcatLog;

import java.util.Collections;
import java.util.List;

public class InAppLogger implements ILogCenter {

	public LogCenter logCenter;
	private FileLog fileLog;

	public void debug(String TAG, String message) {
		this.logCenter.d(TAG, message);
	}

	public void error(String TAG, String message) {
		this.logCenter.e(TAG, message);
	}

	public void error(String TAG, String message, Throwable exception) {
		this.logCenter.e(TAG, message, exception);
	}

	/**
	 * Bypasses the log center's usual dispatch and writes the error straight to its logcat log and
	 * to this class's file log, skipping whichever is null.
	 */
	public void errorToAll(String TAG, String message) {
		if (this.logCenter.getLogcatLog() != null)
			this.logCenter.getLogcatLog().e(TAG, message);
		if (this.fileLog != null)
			this.fileLog.e(TAG, message);
	}

	public void info(String TAG, String message) {
		this.logCenter.i(TAG, message);
	}

	/**
	 * Turns on periodic upload with an interval of 24 and turns on specific upload, both with an
	 * empty string argument. fileLog is passed as it stands, which is null unless addFileLogs ran
	 * earlier.
	 */
	public void initialize(Context context) {
		if (context == null) {
			throw new RuntimeException("SDKInAppLogCenter Context is null");
		}
		this.logCenter.initialize(context, getClass());
		this.logCenter.enablePeriodicUpload(true, 24, "", this.fileLog);
		this.logCenter.enableSpecificUpload(true, "");
	}

	public void warn(String TAG, String message) {
		this.logCenter.w(TAG, message);
	}

	@Override
	public List<LogcatLog> addLogcats() {
		return null;
	}

	/** The SDK's own file log, <yyyyMMddHH>.imsdk.log.txt beside the log center's. */
	@Override
	public List<FileLog> addFileLogs(String filePath, int clearTime, boolean needFormat) {
		// Keeps the created log so errorToAll and initialize can reach it; each call replaces it.
		this.fileLog = new FileLog(filePath, "." + LogCenterConstant.DEFAULT_FILE_LOG_NAME
				+ LogCenterConstant.DEFAULT_FILE_LOG_TYPE, clearTime, needFormat);
		return Collections.singletonList(this.fileLog);
	}
}
