package com.baidu.hi.plugin.logcenter;

/**
 * Constant class for LogCenter.
 */
public class LogCenterConstant {
	
	/** Debug log switch and tag. **/
	public final static boolean LOG_DEV = true;
	public final static String LOG_TAG_STRING = "LOGCENTER";
	
    /** The default log level. **/
    public static final int DEFAULT_LOGCAT_LEVEL = 16;
    public static final int DEFAULT_FILE_LOG_LEVEL = 16;
	
	/** File path, name and type for storing log. **/
	public static final String DEFAULT_FILE_LOG_PATH = "/baidu/im/sdk/";
	public static final String DEFAULT_FILE_LOG_NAME = "imsdk";
	public static final String DEFAULT_FILE_LOG_TYPE = ".log.txt";
	
    /** Default clear log period. **/
    public static final int DEFAULT_CLEAR_LOG_HOURS = 24 * 7;
    public static final int MIN_CLEAR_LOG_HOURS = 7;
    public static final int MAX_CLEAR_LOG_HOURS = 24 * 30;
    
    /** Default alarm interval for managing logs. **/
	static final int DEFAULT_LOG_ALARM_INTERVAL = 1000 * 60 * 60;
	static final int DEFAULT_FILELOG_UPLOAD_ALARM_DURATION = 0; // Do not upload logs by default.
	static final int MAX_FILELOG_UPLOAD_ALARM_DURATION = 24 * 7;

	/** Base string used to set action of PendingIntent and broadcast. **/
    static final String ACTION_BASE_NAME = "com.baidu.im.frame.logcenter";

    /** Default action suffix name. **/
    static final String ACTION_DEFAULT_SUFFIX = "logcenter";

    /** Alarm to reschedule fileLog level. **/
    static final String FILELOG_RESCHEDULE_BASE_NAME = ".reschedulefilelog.";
    /** Alarm to reschedule logcat level. **/
    static final String LOGCAT_RESCHEDULE_BASE_NAME = ".reschedulelogcat.";
    /** Alarm to reschedule both logcat and fileLog levels. **/
    static final String LOG_RESCHEDULE_BASE_NAME = ".reschedulelog.";
    /** Hourly alarm to manage logs. **/
    static final String HOURLY_ALARM_BASE_NAME = ".hourlyalarm.";
    /** Alarm or broadcast to upload fileLogs. **/
    static final String UPLOAD_FILE_BASE_NAME = ".uploadfile.";
    
    /** Extra key names in intent. **/
	/** Used with ACTION_FILELOG_RESCHEDULE_LEVEL, ACTION_LOGCAT_RESCHEDULE_LEVEL and ACTION_LOG_RESCHEDULE_LEVEL. **/
    static final String EXTRA_DURATION_NAME = "dn";
	/** Used with ACTION_FILELOG_RESCHEDULE_LEVEL, ACTION_LOG_RESCHEDULE_LEVEL and ACTION_UPLOAD_FILE. **/
    static final String EXTRA_URL_NAME = "un";
	/** Used with ACTION_UPLOAD_FILE. **/
    static final String EXTRA_KEY_NAME = "kn";
	/** Used with ACTION_UPLOAD_FILE. **/
    static final String EXTRA_START_NAME = "sn";
	/** Used with ACTION_UPLOAD_FILE. **/
    static final String EXTRA_END_NAME = "en";
	/** Used with ACTION_LOGCAT_RESCHEDULE_LEVEL and ACTION_LOG_RESCHEDULE_LEVEL. **/
    static final String EXTRA_LOGCAT_LEVEL_NAME = "lln";
	/** Used with ACTION_FILELOG_RESCHEDULE_LEVEL and ACTION_LOG_RESCHEDULE_LEVEL. **/
    static final String EXTRA_FILELOG_LEVEL_NAME = "fln";
}
