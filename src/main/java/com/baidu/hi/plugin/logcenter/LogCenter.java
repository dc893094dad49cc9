/*
 * Sends each log call to a Logcat sink and a file sink, and routes level changes, hourly ticks and
 * file uploads through broadcasts. The constructor builds the LogClient, adds the built-in sinks
 * and the caller's extra sinks, applies the starting levels, and creates the TransactionFlow and
 * the broadcast receiver. After that, initialize must be called with a Context. It saves the
 * default levels to preferences, derives the ActionConfiguration, registers the receiver and
 * starts the hourly alarm. Until it runs, the change methods, changeTime and uploadFileLog return
 * without doing anything, because each needs both a context and an action configuration.
 */
package com.baidu.hi.plugin.logcenter;

import android.content.Context;
import android.content.Intent;

import com.baidu.hi.plugin.logcenter.LogCenterPreference.PreferenceKey;
import com.baidu.hi.plugin.logcenter.log.FileLog;
import com.baidu.hi.plugin.logcenter.log.ILog;
import com.baidu.hi.plugin.logcenter.log.LogClient;
import com.baidu.hi.plugin.logcenter.log.LogConstant;
import com.baidu.hi.plugin.logcenter.log.LogcatLog;
import com.baidu.hi.plugin.logcenter.transaction.TransactionFlow;
import com.baidu.hi.plugin.logcenter.utils.BroadcastSendUtil;
import com.baidu.hi.plugin.logcenter.utils.DateUtil;

/**
 * LogCenter入口：同时向Logcat和文件日志输出，并通过广播调整日志等级和上传文件日志。
 */
public class LogCenter {
    /**
     * File sink created in the constructor; every logging method below writes to it after writing
     * to the Logcat sink.
     */
    private FileLog fileLog;

    private LogcatLog logcatLog;

    /**
     * Created unbound in the constructor; initialize binds it to the context and the implementing
     * class name before the default levels are saved.
     */
    private LogCenterPreference preference;

    private LogCenterBroadcastReceiver receiver;

    private LogCenterConfiguration configuration;

    /**
     * Null until initialize runs; every broadcasting method checks it and returns early while it
     * is null.
     */
    private ActionConfiguration actionConfiguration;

    /**
     * Set only through setContext, which initialize calls; finalize needs it to unregister the
     * receiver.
     */
    private Context context;

    private LogClient logClient;

    private TransactionFlow transactionFlow;

    /**
     * method construction
     * 
     */
    public LogCenter(LogCenterConfiguration configuration, ILogCenter logInterface) {
        // Both arguments are required. The configuration supplies the file path, name, clear time,
        // format flag and levels, and logInterface supplies the extra sinks.
        if (configuration == null) {
            throw new NullPointerException("LogCenterConfiguration is null.");
        }

        if (logInterface == null) {
            throw new NullPointerException("ILogCenter is null.");
        }

        DebugLogUtil.i("LogCenter new a logCenter object. " + logInterface.getClass().getSimpleName()
                + android.os.Process.myPid());

        this.configuration = configuration;
        preference = new LogCenterPreference();

        // 初始化logClient
        logClient = new LogClient();
        logClient.initialize();

        // 可以添加多个Logcat
        logcatLog = new LogcatLog();
        logClient.addLogcat(logcatLog);
        // The caller's extra Logcat sinks are added after the built-in one.
        logClient.addLogcats(logInterface.addLogcats());

        // FileLog 默认名字为.mainprocess.txt
        fileLog = new FileLog(configuration.logFilePath, (configuration.logName != null) ? configuration.logName
                : ".mainprocess.txt", configuration.logClearTime, configuration.logNeedFormat);
        // A null logName falls back to ".mainprocess.txt". The same path, clear time and format
        // flag are then passed to the caller's extra file logs.
        logClient.addFileLog(fileLog);
        // 可以添加多个LogFile
        logClient.addFileLogs(logInterface.addFileLogs(configuration.logFilePath, configuration.logClearTime,
                configuration.logNeedFormat));

        // 启动时初始化要显示的LoggerClient等级
        int defaultLogcatLevel = 0;
        int defaultFileLevel = 0;
        // Levels come from the configured defaults, and a non-positive value counts as unset.
        if (getLogConfiguration() != null) {
            defaultLogcatLevel = getLogConfiguration().defaultLogcatLevel.getLevel();
            defaultFileLevel = getLogConfiguration().defaultFileLogLevel.getLevel();
        }

        // 未配置时使用等级16
        defaultLogcatLevel = (defaultLogcatLevel > 0) ? defaultLogcatLevel : 16;
        defaultFileLevel = (defaultFileLevel > 0) ? defaultFileLevel : 16;

        if (getLogClient() != null) {
            logClient.setLogLevel(defaultLogcatLevel, defaultFileLevel);
        }

        logClient.rescheduleFileLog();

        // 构建Transaction本地消息队列模型
        transactionFlow = new TransactionFlow(this);

        // 构建LoggerReceiver
        receiver = new LogCenterBroadcastReceiver(this);
    }

    /**
     * Exposed as ILog so callers can write to a single sink, bypassing the dual writes in the
     * methods below.
     */
    public ILog getLogcatLog() {
        return logcatLog;
    }

    public ILog getFileLog() {
        return fileLog;
    }

    /**
     * 
     * 
     * @param context
     * @param implClass
     */
    public void initialize(Context context, Class<?> implClass) {

        // Must run after construction. The context is stored before the null check, so a null
        // context leaves the field null and then throws.
        setContext(context);

        if (getContext() == null) {
            throw new NullPointerException("Context is null.");
        }

        if (implClass == null) {
            throw new NullPointerException("ImplClass is null.");
        }

        DebugLogUtil.i("LogCenter start to initialize... " + implClass.getName() + android.os.Process.myPid());

        // 启动时初始化要显示的LoggerClient等级
        int defaultLogcatLevel = 0;
        int defaultFileLevel = 0;
        // Same defaulting as in the constructor: a non-positive configured level becomes 16.
        if (getLogConfiguration() != null) {
            defaultLogcatLevel = getLogConfiguration().defaultLogcatLevel.getLevel();
            defaultFileLevel = getLogConfiguration().defaultFileLogLevel.getLevel();
        }

        // 未配置时使用等级16
        defaultLogcatLevel = (defaultLogcatLevel > 0) ? defaultLogcatLevel : 16;
        defaultFileLevel = (defaultFileLevel > 0) ? defaultFileLevel : 16;

        // 保存当前文件日志的等级
        if (getLogPreference() != null) {
            // The preference store is keyed by the implementing class's full name, and the two
            // effective default levels are then saved under their keys.
            getLogPreference().initialize(getContext(), implClass.getName());
            getLogPreference().save(PreferenceKey.DEFAULT_LOGCAT_LEVEL, defaultLogcatLevel);
            getLogPreference().save(PreferenceKey.DEFAULT_FILELOG_LEVEL, defaultFileLevel);
        }

        // Must be built before the alarm is scheduled, because LogCenterAlarmer.startRepeatAlarm
        // logs an error and schedules nothing when given a null configuration.
        actionConfiguration = new ActionConfiguration(getContext(), implClass);

        // 注册Action监听
        if (getLogReceiver() != null) {
            getLogReceiver().registerReceiver(getContext());
        }

        /**启动定时器*/
        LogCenterAlarmer.startRepeatAlarm(getContext(), getActionConfiguration());
    }

    /**
     * Unregisters the receiver only when the object is garbage-collected and a context was set, so
     * the timing depends on the collector. No other method here unregisters it.
     */
    @Override
    protected void finalize() throws Throwable {

        if (getLogReceiver() != null && getContext() != null) {
            getLogReceiver().unregisterReceiver(getContext());
        }

        super.finalize();
    }

    /**
     * setLogLevelFile
     * 
     * @param level
     */
    public void setFileLogLevel(LogCenterLevel level) {
        // level must be non-null because getLevel() is called on it. The change takes effect at
        // once on the client, unlike changeFileLogLevel, which goes through a broadcast.
        if (getLogClient() != null) {
            getLogClient().setFileLogLevel(level.getLevel());
        }
    }

    /**
     * getLogLevelFile
     * 
     * 
     */
    public LogCenterLevel getFileLogLevel() {
        // Converts the client's int level back to a LogCenterLevel. The parse(0) fallback is
        // reached only if logClient is null, and the constructor always sets it.
        if (getLogClient() != null) {
            return LogCenterLevel.parse(getLogClient().getFileLogLevel());
        }
        return LogCenterLevel.parse(0);
    }

    /**
     * setLogLevelCat
     * 
     * @param logcatLevel
     */
    public void setLogcatLevel(LogCenterLevel logcatLevel) {
        if (getLogClient() != null) {
            getLogClient().setLogcatLevel(logcatLevel.getLevel());
        }
    }

    /**
     * getLogLevelCat
     * 
     * 
     */
    public LogCenterLevel getLogcatLevel() {
        if (getLogClient() != null) {
            return LogCenterLevel.parse(getLogClient().getLogcatLevel());
        }
        return LogCenterLevel.parse(0);
    }

    public void setLogLevel(LogCenterLevel logcatLevel, LogCenterLevel fileLevel) {
        // Sets both levels directly on the client, with no broadcast or duration.
        if (getLogClient() != null)
            getLogClient().setLogLevel(logcatLevel.getLevel(), fileLevel.getLevel());
    }

    /**
     * changeLogLevel
     * 
     * @param level
     *            要显示的文件日志等级
     * @param delay
     *            持续时长，之后恢复到默认等级
     * @param url
     *            指定的文件日志上传Url地址，可为空
     */
    public void changeFileLogLevel(LogCenterLevel level, int delay, String url) {

        // Does not change the client itself. It broadcasts a reschedule request with the level
        // under "fln", the duration under "dn" and, only when non-empty, the URL under "un", for
        // the registered receiver to act on.
        if (getContext() == null || getActionConfiguration() == null) {
            return;
        }

        Intent it = new Intent(getActionConfiguration().ACTION_FILELOG_RESCHEDULE_LEVEL);
        it.putExtra("fln", level.getLevel());
        it.putExtra("dn", delay);
        if (url != null && url.length() > 0) {
            it.putExtra("un", url);
        }

        BroadcastSendUtil.sendBroadcast(getContext(), it);
    }

    /**
     * changeLogLevel
     * 
     * @param level
     *            要显示的Logcat日志等级
     * @param delay
     *            持续时长，之后恢复到默认等级
     */
    public void changeLogcatLevel(LogCenterLevel level, int delay) {

        if (getContext() == null || getActionConfiguration() == null) {
            return;
        }

        // Same broadcast pattern, with the Logcat level under "lln", the duration under "dn" and
        // no URL extra.
        Intent it = new Intent(getActionConfiguration().ACTION_LOGCAT_RESCHEDULE_LEVEL);
        it.putExtra("lln", level.getLevel());
        it.putExtra("dn", delay);

        BroadcastSendUtil.sendBroadcast(getContext(), it);
    }

    /**
     * changeLogLevel
     * 
     * @param logcatLevel
     *            要显示的Logcat日志等级
     * @param fileLevel
     *            要显示的文件日志等级
     * @param delay
     *            持续时长，之后恢复到默认等级
     */
    public void changeLogLevel(LogCenterLevel logcatLevel, LogCenterLevel fileLevel, int delay) {

        if (getContext() == null || getActionConfiguration() == null) {
            return;
        }

        // Carries both levels under the same keys the single-level broadcasts use, on a separate
        // action.
        Intent it = new Intent(getActionConfiguration().ACTION_LOG_RESCHEDULE_LEVEL);
        it.putExtra("lln", logcatLevel.getLevel());
        it.putExtra("fln", fileLevel.getLevel());
        it.putExtra("dn", delay);

        BroadcastSendUtil.sendBroadcast(getContext(), it);
    }

    /**
     * changeTime
     * 
     * 发送整点定时广播
     */
    public void changeTime() {

        if (getContext() == null || getActionConfiguration() == null) {
            return;
        }

        // Sends the same action the hourly alarm fires, so the receiver runs its hourly handling
        // now rather than at the next alarm.
        Intent it = new Intent(getActionConfiguration().ACTION_HOURLY_ALARM);

        BroadcastSendUtil.sendBroadcast(getContext(), it);
    }

    /**
     * uploadFileLog
     * 
     * @param beginDate
     *            起始日期
     * @param endDate
     *            结束日期
     * @param url
     *            指定的文件日志上传Url地址
     * @param uploadFileKey
     *            上传表单中文件的key
     */
    public void uploadFileLog(int beginDate, int endDate, String url, String uploadFileKey) {

        // Both dates must be positive, and a zero or negative value drops the request. url and
        // uploadFileKey are sent as given, even when null.
        if (getContext() == null || getActionConfiguration() == null || beginDate <= 0 || endDate <= 0) {
            return;
        }

        // This action includes the process ID (see ActionConfiguration), so the request targets
        // this process's action string.
        Intent it = new Intent(getActionConfiguration().ACTION_UPLOAD_FILE);
        it.putExtra("sn", beginDate);
        it.putExtra("en", endDate);
        it.putExtra("un", url);
        it.putExtra("kn", uploadFileKey);

        BroadcastSendUtil.sendBroadcast(getContext(), it);
    }

    /** 启用定时文件日志上传机制 */
    public void enablePeriodicUpload(boolean isEnabled, int delay, String url, FileLog fileLog) {

        if (getLogPreference() == null) {
            return;
        }

        // Any one of these conditions turns periodic upload off: disabled, a non-positive delay,
        // or a null or empty URL. Turning it off resets the duration to 0, the URL to null and the
        // start time to the empty string.
        if (isEnabled == false || delay <= 0 || url == null || url.length() == 0) {
            getLogPreference().save(PreferenceKey.FILELOG_PERIODIC_UPLOAD_DURATION, 0);
            getLogPreference().save(PreferenceKey.FILELOG_PERIODIC_UPLOAD_URL, null);
            getLogPreference().save(PreferenceKey.FILELOG_PERIODIC_UPLOAD_START, "");
            if (fileLog != null) {
                // fileLog here is the parameter, not the field, so passing null changes only the
                // stored preferences.
                fileLog.setUploadType(LogConstant.UPLOAD_TYPE.NORMAL);
            }
        } else {
            getLogPreference().save(PreferenceKey.FILELOG_PERIODIC_UPLOAD_DURATION, delay);
            getLogPreference().save(PreferenceKey.FILELOG_PERIODIC_UPLOAD_URL, url);

            // The start time is recorded only while it is empty. Calling this again while enabled
            // keeps the first start time and updates only the duration and URL.
            String time = getLogPreference().getString(PreferenceKey.FILELOG_PERIODIC_UPLOAD_START);
            if ("".equals(time)) {
                getLogPreference().save(PreferenceKey.FILELOG_PERIODIC_UPLOAD_START, DateUtil.getNowDateTime());
            }

            if (fileLog != null) {
                fileLog.setUploadType(LogConstant.UPLOAD_TYPE.PERIODIC);
            }
        }
    }

    /**
     * 设置指定的上传日志URL，传null不指定
     * 
     * @param isEnabled
     * @param url
     */
    public void enableSpecificUpload(boolean isEnabled, String url) {

        if (getLogPreference() == null) {
            return;
        }

        // Enabling with a null or empty URL leaves any previously saved URL in place, while
        // disabling always clears it to null.
        if (isEnabled == true) {
            if (url != null && url.length() > 0) {
                getLogPreference().save(PreferenceKey.FILELOG_SPECIFIC_UPLOAD_URL, url);
            }
        } else {
            getLogPreference().save(PreferenceKey.FILELOG_SPECIFIC_UPLOAD_URL, null);
        }
    }

    public LogCenterPreference getLogPreference() {
        return preference;
    }

    public LogClient getLogClient() {
        return logClient;
    }

    public TransactionFlow getTransactionFlow() {
        return transactionFlow;
    }

    public LogCenterBroadcastReceiver getLogReceiver() {
        return receiver;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /**
     * getConfig
     * 
     * 
     */
    public LogCenterConfiguration getLogConfiguration() {
        return configuration;
    }

    public ActionConfiguration getActionConfiguration() {
        // Null until initialize runs; see the early returns in the broadcasting methods.
        return actionConfiguration;
    }

    /** 共享Tag写 */
    public void wtf(String tag, String msg, Throwable tr) {
        if (getLogcatLog() != null) {
            getLogcatLog().wtf(tag, msg, tr);
        }
        if (getFileLog() != null) {
            getFileLog().wtf(tag, msg, tr);
        }
    }

    /** 独立Logcat和FileLog Tag写 */
    public void wtf(String logcatTag, String logcatMsg, String fileTag, String fileMsg, Throwable tr) {
        if (getLogcatLog() != null) {
            getLogcatLog().wtf(logcatTag, logcatMsg, tr);
        }
        if (getFileLog() != null) {
            getFileLog().wtf(fileTag, fileMsg, tr);
        }
    }

    /** 共享Tag写 */
    public void wtf(String tag, String msg) {
        if (getLogcatLog() != null) {
            getLogcatLog().wtf(tag, msg);
        }
        if (getFileLog() != null) {
            getFileLog().wtf(tag, msg);
        }
    }

    /** 独立Logcat和FileLog Tag写 */
    public void wtf(String logcatTag, String logcatMsg, String fileTag, String fileMsg) {
        if (getLogcatLog() != null) {
            getLogcatLog().wtf(logcatTag, logcatMsg);
        }
        if (getFileLog() != null) {
            getFileLog().wtf(fileTag, fileMsg);
        }
    }

    /** 共享Tag写 */
    public void e(String tag, String msg, Throwable tr) {
        if (getLogcatLog() != null) {
            getLogcatLog().e(tag, msg, tr);
        }
        if (getFileLog() != null) {
            getFileLog().e(tag, msg, tr);
        }
    }

    /** 独立Logcat和FileLog Tag写 */
    public void e(String logcatTag, String logcatMsg, String fileTag, String fileMsg, Throwable tr) {
        if (getLogcatLog() != null) {
            getLogcatLog().e(logcatTag, logcatMsg, tr);
        }
        if (getFileLog() != null) {
            getFileLog().e(fileTag, fileMsg, tr);
        }
    }

    /** 共享Tag写 */
    public void e(String tag, String msg) {
        if (getLogcatLog() != null) {
            getLogcatLog().e(tag, msg);
        }
        if (getFileLog() != null) {
            getFileLog().e(tag, msg);
        }
    }

    /** 独立Logcat和FileLog Tag写 */
    public void e(String logcatTag, String logcatMsg, String fileTag, String fileMsg) {
        if (getLogcatLog() != null) {
            getLogcatLog().e(logcatTag, logcatMsg);
        }
        if (getFileLog() != null) {
            getFileLog().e(fileTag, fileMsg);
        }
    }

    /** 共享Tag写 */
    public void w(String tag, String msg, Throwable tr) {
        if (getLogcatLog() != null) {
            getLogcatLog().w(tag, msg, tr);
        }
        if (getFileLog() != null) {
            getFileLog().w(tag, msg, tr);
        }
    }

    /** 独立Logcat和FileLog Tag写 */
    public void w(String logcatTag, String logcatMsg, String fileTag, String fileMsg, Throwable tr) {
        if (getLogcatLog() != null) {
            getLogcatLog().w(logcatTag, logcatMsg, tr);
        }
        if (getFileLog() != null) {
            getFileLog().w(fileTag, fileMsg, tr);
        }
    }

    /** 共享Tag写 */
    public void w(String tag, String msg) {
        if (getLogcatLog() != null) {
            getLogcatLog().w(tag, msg);
        }
        if (getFileLog() != null) {
            getFileLog().w(tag, msg);
        }
    }

    /** 独立Logcat和FileLog Tag写 */
    public void w(String logcatTag, String logcatMsg, String fileTag, String fileMsg) {
        if (getLogcatLog() != null) {
            getLogcatLog().w(logcatTag, logcatMsg);
        }
        if (getFileLog() != null) {
            getFileLog().w(fileTag, fileMsg);
        }
    }

    /** 共享Tag写 */
    public void i(String tag, String msg, Throwable tr) {
        if (getLogcatLog() != null) {
            getLogcatLog().i(tag, msg, tr);
        }
        if (getFileLog() != null) {
            getFileLog().i(tag, msg, tr);
        }
    }

    /** 独立Logcat和FileLog Tag写 */
    public void i(String logcatTag, String logcatMsg, String fileTag, String fileMsg, Throwable tr) {
        if (getLogcatLog() != null) {
            getLogcatLog().i(logcatTag, logcatMsg, tr);
        }
        if (getFileLog() != null) {
            getFileLog().i(fileTag, fileMsg, tr);
        }
    }

    /** 共享Tag写 */
    public void i(String tag, String msg) {
        if (getLogcatLog() != null) {
            getLogcatLog().i(tag, msg);
        }
        if (getFileLog() != null) {
            getFileLog().i(tag, msg);
        }
    }

    /** 独立Logcat和FileLog Tag写 */
    public void i(String logcatTag, String logcatMsg, String fileTag, String fileMsg) {
        if (getLogcatLog() != null) {
            getLogcatLog().i(logcatTag, logcatMsg);
        }
        if (getFileLog() != null) {
            getFileLog().i(fileTag, fileMsg);
        }
    }

    /** 共享Tag写 */
    public void d(String tag, String msg, Throwable tr) {
        if (getLogcatLog() != null) {
            getLogcatLog().d(tag, msg, tr);
        }
        if (getFileLog() != null) {
            getFileLog().d(tag, msg, tr);
        }
    }

    /** 独立Logcat和FileLog Tag写 */
    public void d(String logcatTag, String logcatMsg, String fileTag, String fileMsg, Throwable tr) {
        if (getLogcatLog() != null) {
            getLogcatLog().d(logcatTag, logcatMsg, tr);
        }
        if (getFileLog() != null) {
            getFileLog().d(fileTag, fileMsg, tr);
        }
    }

    /** 共享Tag写 */
    public void d(String tag, String msg) {
        if (getLogcatLog() != null) {
            getLogcatLog().d(tag, msg);
        }
        if (getFileLog() != null) {
            getFileLog().d(tag, msg);
        }
    }

    /** 独立Logcat和FileLog Tag写 */
    public void d(String logcatTag, String logcatMsg, String fileTag, String fileMsg) {
        if (getLogcatLog() != null) {
            getLogcatLog().d(logcatTag, logcatMsg);
        }
        if (getFileLog() != null) {
            getFileLog().d(fileTag, fileMsg);
        }
    }

    /** 共享Tag写 */
    public void v(String tag, String msg, Throwable tr) {
        if (getLogcatLog() != null) {
            getLogcatLog().v(tag, msg, tr);
        }
        if (getFileLog() != null) {
            getFileLog().v(tag, msg, tr);
        }
    }

    /** 独立Logcat和FileLog Tag写 */
    public void v(String logcatTag, String logcatMsg, String fileTag, String fileMsg, Throwable tr) {
        if (getLogcatLog() != null) {
            getLogcatLog().v(logcatTag, logcatMsg, tr);
        }
        if (getFileLog() != null) {
            getFileLog().v(fileTag, fileMsg, tr);
        }
    }

    /** 共享Tag写 */
    public void v(String tag, String msg) {
        if (getLogcatLog() != null) {
            getLogcatLog().v(tag, msg);
        }
        if (getFileLog() != null) {
            getFileLog().v(tag, msg);
        }
    }

    /** 独立Logcat和FileLog Tag写 */
    public void v(String logcatTag, String logcatMsg, String fileTag, String fileMsg) {
        if (getLogcatLog() != null) {
            getLogcatLog().v(logcatTag, logcatMsg);
        }
        if (getFileLog() != null) {
            getFileLog().v(fileTag, fileMsg);
        }
    }
}
