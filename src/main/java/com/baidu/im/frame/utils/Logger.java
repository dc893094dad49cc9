package com.baidu.im.frame.utils;

import android.content.Context;
import android.util.Log;

import com.baidu.hi.plugin.logcenter.LogCenter;
import com.baidu.hi.plugin.logcenter.LogCenterConfiguration;

/**
 * The SDK's log, under the given tag or "IMSDK". Once initialize has run, every call goes through the
 * SDK's log center (InAppLogger), to logcat and the log files at their levels; before, straight to logcat.
 */
public class Logger {
	private static final String TAG = "IMSDK";

	/** The SDK's log center, set by initialize. */
	public static InAppLogger inAppLogger;

	/** Starts the SDK's log center for the app. */
	public static void initialize(Context context) {
		InAppLogger logger = new InAppLogger();
		logger.logCenter = new LogCenter(new LogCenterConfiguration(), logger);
		logger.initialize(context);
		inAppLogger = logger;
	}

	private static void write(int priority, String tag, String msg, Throwable t) {
		InAppLogger logger = inAppLogger;
		msg = String.valueOf(msg);
		if (logger == null) {
			Log.println(priority, tag, t == null ? msg : msg + '\n' + Log.getStackTraceString(t));
		} else if (priority == Log.ERROR && t != null) {
			logger.error(tag, msg, t);
		} else if (priority == Log.ERROR) {
			logger.error(tag, msg);
		} else if (priority == Log.WARN) {
			logger.warn(tag, msg);
		} else if (priority == Log.INFO) {
			logger.info(tag, msg);
		} else {
			logger.debug(tag, msg);
		}
	}

	public static void log(String msg) {
		write(Log.DEBUG, TAG, msg, null);
	}

	public static void log(String tag, String msg) {
		write(Log.DEBUG, tag, msg, null);
	}

	public static void info(String msg) {
		write(Log.INFO, TAG, msg, null);
	}

	public static void info(String tag, String msg) {
		write(Log.INFO, tag, msg, null);
	}

	public static void debug(String msg) {
		write(Log.DEBUG, TAG, msg, null);
	}

	/** Logs a result code. */
	public static void debug(String tag, int code) {
		write(Log.DEBUG, tag, "code=" + code, null);
	}

	public static void error(String tag, String msg) {
		write(Log.ERROR, tag, msg, null);
	}

	public static void error(String tag, Throwable t) {
		write(Log.ERROR, tag, String.valueOf(t), t);
	}

	/** Channel events. */
	public static void c(String tag, String msg) {
		write(Log.WARN, tag, msg, null);
	}

	/** Channel state. */
	public static void s(String msg) {
		write(Log.INFO, TAG, msg, null);
	}

	public static void d(String tag, String msg) {
		write(Log.DEBUG, tag, msg, null);
	}

	public static void i(String tag, String msg) {
		write(Log.INFO, tag, msg, null);
	}

	public static void w(String tag, String msg) {
		write(Log.WARN, tag, msg, null);
	}

	public static void e(String tag, String msg) {
		write(Log.ERROR, tag, msg, null);
	}

	public static void e(String tag, String msg, Throwable t) {
		write(Log.ERROR, tag, msg, t);
	}

	public static void e(String tag, Throwable t) {
		write(Log.ERROR, tag, String.valueOf(t), t);
	}
}
