/*
 * Receives the log center's broadcasts and its hourly alarm, and turns them into log level
 * changes, log uploads and log clearing. Each handler reads the action names from the LogCenter's
 * action configuration. Each handler keeps its counters and request details in the shared log
 * preference, so that state carries over from one alarm to the next. A reschedule broadcast sets a
 * level, stores a duration in hours and clears its counter. Each later hourly alarm increments
 * that counter and, once it reaches the duration, restores the default level. The receiver must be
 * registered with a Context before any intent arrives, and unregistered later.
 */
package com.baidu.hi.plugin.logcenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.baidu.hi.plugin.logcenter.utils.DateUtil;

/**
 * BroadcastReceiver Class to receive intents to manage log levels and fileLogs.
 * 
 * Handled actions:
 * 1.Hourly alarm to reschedule fileLogs, reset rescheduled log levels, upload and clear fileLogs.
 * 2.Broadcast to reschedule fileLog log level.
 * 3.Broadcast to reschedule logcat log level.
 * 4.Broadcast to reschedule both logcat and fileLog levels.
 * 5.Broadcast to upload a specific period of fileLogs.
 */
public class LogCenterBroadcastReceiver extends BroadcastReceiver {

	/**
	 * Supplies the action configuration, log client, preference and transaction flow; if it or its
	 * configuration is null, registerReceiver only logs an error and onReceive ignores every
	 * intent.
	 */
	private LogCenter logCenter;
	
    /**
     * Public Constructor
     */
	public LogCenterBroadcastReceiver(LogCenter logCenter) {
		this.logCenter = logCenter;
	}
	
	/**
	 * Registers this instance for all five configured action names; with a null Context or a
	 * missing configuration it only logs an error, so no intent will be delivered.
	 */
	public void registerReceiver(Context context) {
        if (context != null) {
        	if (logCenter != null && logCenter
        			.getActionConfiguration() != null) {
        		DebugLogUtil.i("Receiver: Start to register receiver. Package Name "
        				+ logCenter.getActionConfiguration().packageName);
		        IntentFilter iFilter = new IntentFilter();
		        iFilter.addAction(logCenter.getActionConfiguration()
		        		.ACTION_FILELOG_RESCHEDULE_LEVEL);
		        iFilter.addAction(logCenter.getActionConfiguration()
		        		.ACTION_LOGCAT_RESCHEDULE_LEVEL);
		        iFilter.addAction(logCenter.getActionConfiguration()
		        		.ACTION_LOG_RESCHEDULE_LEVEL);
		        iFilter.addAction(logCenter.getActionConfiguration()
		        		.ACTION_HOURLY_ALARM);
		        iFilter.addAction(logCenter.getActionConfiguration()
		        		.ACTION_UPLOAD_FILE);
		        // From Android 13 the registration must state its export mode;
		        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from this app.
		        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
		        	context.registerReceiver(this, iFilter, Context.RECEIVER_NOT_EXPORTED);
		        } else {
		        	// Before Android 13 a receiver is open to every app unless its senders must
		        	// hold a permission; this signature permission keeps foreign broadcasts out.
		        	context.registerReceiver(this, iFilter, context.getPackageName() + ".permission.LOG_CENTER", null);
		        }
        		DebugLogUtil.i("Receiver: Register receiver. Action "
        				+ logCenter.getActionConfiguration().ACTION_FILELOG_RESCHEDULE_LEVEL);
        		DebugLogUtil.i("Receiver: Register receiver. Action "
        				+ logCenter.getActionConfiguration().ACTION_LOGCAT_RESCHEDULE_LEVEL);
        		DebugLogUtil.i("Receiver: Register receiver. Action "
        				+ logCenter.getActionConfiguration().ACTION_LOG_RESCHEDULE_LEVEL);
        		DebugLogUtil.i("Receiver: Rregister receiver. Action "
        				+ logCenter.getActionConfiguration().ACTION_HOURLY_ALARM);
        		DebugLogUtil.i("Receiver: Register receiver. Action "
        				+ logCenter.getActionConfiguration().ACTION_UPLOAD_FILE);
        	} else {
        		DebugLogUtil.e("Can not schedule hourly alarm because actionConfiguration is null.");
        	}
        } else {
        	DebugLogUtil.e("Can not schedule hourly alarm because Context is null.");
        }
	}
	
	/**
	 * Should only follow a successful registerReceiver; Android throws IllegalArgumentException
	 * when unregistering a receiver that is not registered, and this method does not catch it.
	 */
	public void unregisterReceiver(final Context context) {
		if (context != null) {
    		DebugLogUtil.i("Receiver: Start to unregister receiver.");
    		context.unregisterReceiver(this);
		}
	}
	
	/**
	 * Handles alarm and broadcast intents, and takes actions when required.
	 *
	 *	Extra names in intent. Used with ACTION_FILELOG_RESCHEDULE_LEVEL.
	 *	EXTRA_DURATION_NAME = "dn";
	 *	EXTRA_FILELOG_LEVEL_NAME = "fln";
	 *	EXTRA_URL_NAME = "un";
	 *
	 *	Extra names in intent. Used with ACTION_LOGCAT_RESCHEDULE_LEVEL.
	 *	EXTRA_DURATION_NAME = "dn";
	 *	EXTRA_LOGCAT_LEVEL_NAME = "lln";
	 *
	 *	Extra names in intent. Used with ACTION_LOG_RESCHEDULE_LEVEL.
	 *	EXTRA_FILELOG_LEVEL_NAME = "fln";
	 *  EXTRA_LOGCAT_LEVEL_NAME = "lln";
	 *	EXTRA_DURATION_NAME = "dn";
	 *	EXTRA_URL_NAME = "un";
	 *
	 *	Extra names in intent. Used with ACTION_UPLOAD_FILE.
	 *  EXTRA_URL_NAME = "un";
	 *	EXTRA_KEY_NAME = "kn";
	 *	EXTRA_START_NAME = "sn";
	 *	EXTRA_END_NAME = "en";
	 */
	@Override
	public void onReceive(final Context context, final Intent intent) {
		// With no intent or no configuration nothing happens; otherwise the action is compared
		// with each configured name in turn, and any other action is only logged.
		if (intent != null && logCenter != null && logCenter
				.getActionConfiguration() != null) {
			DebugLogUtil.i("Receiver receive intent:" + intent.getAction()
					+ " className:" + logCenter.getActionConfiguration().className);
			
			/** HOURLY_ALARM: Alarm scheduled every hour. **/
			if (logCenter.getActionConfiguration().ACTION_HOURLY_ALARM.equals(intent.getAction())) {
				/** Hourly alarm: Reschedule fileLogs. **/
				if (logCenter.getLogClient() != null) {
					DebugLogUtil.i("Receiver: Receive alarm to reschedule FileLogs ------- "
							+ logCenter.getActionConfiguration().className);
					logCenter.getLogClient().rescheduleFileLog();
				}
				
				/** Hourly alarm: Alarm to reschedule logcat level if current logcat level have been rescheduled. **/
				if (logCenter.getLogPreference() != null) {
					DebugLogUtil.i("Receiver: Receive alarm to try to reschedule Logcat Level ------- "
							+ logCenter.getActionConfiguration().className);
					// A stored duration of 0, the default passed here, means no logcat reschedule
					// is active, so the counter is left untouched.
					int logcatRescheduleAlarmDuration = logCenter
					.getLogPreference().getInt(LogCenterPreference
							.PreferenceKey.LOGCAT_LEVEL_RESCHEDULE_ALARM_DURATION, 0);
					if (logcatRescheduleAlarmDuration > 0) {
						int logcatRescheduleAlarmCount = logCenter.getLogPreference().getInt(LogCenterPreference
								.PreferenceKey.LOGCAT_LEVEL_RESCHEDULE_ALARM_COUNT);
						logcatRescheduleAlarmCount++;
						
						// Example: with duration 3 and a stored count of 2, the increment gives 3,
						// so this alarm restores the default level; a stored count of 1 gives 2,
						// which is saved instead.
						if (logcatRescheduleAlarmCount >= logcatRescheduleAlarmDuration) {
							DebugLogUtil.i("Receiver: Receive alarm to reset logcatLevel.");
							// Reset logcatLevel and clear preference.
							int defaultLogcatLevel = logCenter.getLogPreference().getInt(
									LogCenterPreference.PreferenceKey.DEFAULT_LOGCAT_LEVEL,
									LogCenterConstant.DEFAULT_LOGCAT_LEVEL);
							// The default level is read from the preference first and falls back
							// to LogCenterConstant.DEFAULT_LOGCAT_LEVEL, 16, which parses to
							// ERROR.
							logCenter.getLogClient().setLogcatLevel(defaultLogcatLevel);
							// Removing both keys ends the reschedule, so later alarms skip this
							// branch until a new broadcast stores a duration.
							logCenter.getLogPreference().remove(LogCenterPreference
									.PreferenceKey.LOGCAT_LEVEL_RESCHEDULE_ALARM_COUNT);
							logCenter.getLogPreference().remove(LogCenterPreference
								.PreferenceKey.LOGCAT_LEVEL_RESCHEDULE_ALARM_DURATION);
						} else {
							DebugLogUtil.i("Receiver: Count alarm for current logcatLevel.");
							// Save to count alarm for current valid logcatLevel.
							logCenter.getLogPreference()
							.save(LogCenterPreference.PreferenceKey.LOGCAT_LEVEL_RESCHEDULE_ALARM_COUNT,
									logcatRescheduleAlarmCount);
						}
					}
				}
				
				/** Hourly alarm: Alarm to upload fileLogs. **/
				if (logCenter.getLogPreference() != null && logCenter
						.getTransactionFlow() != null) {
					
					/** Hourly alarm: Alarm to upload periodic fileLogs. **/
					DebugLogUtil.i("Receiver: Receive alarm to try to upload periodic FileLogs ------- "
							+ logCenter.getActionConfiguration().className);
					// Falls back to DEFAULT_FILELOG_UPLOAD_ALARM_DURATION, which is 0, so periodic
					// upload runs only after a positive duration has been stored.
					int periodicLogUploadAlarmDuration = logCenter.getLogPreference()
							.getInt(LogCenterPreference.PreferenceKey.FILELOG_PERIODIC_UPLOAD_DURATION, 
									LogCenterConstant.DEFAULT_FILELOG_UPLOAD_ALARM_DURATION);
					if (periodicLogUploadAlarmDuration > 0) {
						int periodicLogUploadAlarmCount = logCenter.getLogPreference()
								.getInt(LogCenterPreference.PreferenceKey.FILELOG_PERIODIC_UPLOAD_ALARM_COUNT);
						periodicLogUploadAlarmCount++;
						// When the threshold is reached the incremented count is not written back
						// here; periodicLogUpload is called instead.
						if (periodicLogUploadAlarmCount >= periodicLogUploadAlarmDuration) {
							DebugLogUtil.i("Receiver: Receive alarm to upload periodic FileLogs.");
							logCenter.getTransactionFlow().periodicLogUpload(context);
						} else {
							DebugLogUtil.i("Receiver: Count alarm for peroidic FileLogs.");
							logCenter.getLogPreference().
							save(LogCenterPreference.PreferenceKey.FILELOG_PERIODIC_UPLOAD_ALARM_COUNT,
									periodicLogUploadAlarmCount);
						}
					}
					
					/** Hourly alarm: Alarm to upload rescheduled fileLogs. **/
					DebugLogUtil.i("Receiver: Receive alarm to try to upload rescheduled FileLogs ------- "
							+ logCenter.getActionConfiguration().className);
					// This duration is written by the fileLog and combined reschedule broadcasts;
					// its fallback is also 0, meaning no active reschedule.
					int logLevelRescheduleAlarmDuration = logCenter.getLogPreference()
							.getInt(LogCenterPreference.PreferenceKey.FILELOG_LEVEL_RESCHEDULE_ALARM_DURATION,
									LogCenterConstant.DEFAULT_FILELOG_UPLOAD_ALARM_DURATION);
					if (logLevelRescheduleAlarmDuration > 0) {
						int logLevelRescheduleAlarmCount = logCenter.getLogPreference()
								.getInt(LogCenterPreference.PreferenceKey.FILELOG_LEVEL_RESCHEDULE_ALARM_COUNT);
						logLevelRescheduleAlarmCount++;
						// When due, the level goes back to the default and the end time is saved
						// beside the start time stored by the broadcast, before
						// rescheduledLogUpload is called.
						if (logLevelRescheduleAlarmCount >= logLevelRescheduleAlarmDuration) {
							DebugLogUtil.i("Receiver: Receive alarm to reset fileLogLevel and upload rescheduled FileLogs.");
							// Reset the fileLogLevel, save the end time and upload rescheduled fileLogs.
							int defaultFileLogLevel = logCenter.getLogPreference().getInt(
									LogCenterPreference.PreferenceKey.DEFAULT_FILELOG_LEVEL,
									LogCenterConstant.DEFAULT_FILE_LOG_LEVEL);
							logCenter.getLogClient().setFileLogLevel(defaultFileLogLevel);
							logCenter.getLogPreference().save(LogCenterPreference.PreferenceKey
									.FILELOG_LEVEL_RESCHEDULE_ALARM_END, DateUtil.getNowDateTime());
							logCenter.getTransactionFlow().rescheduledLogUpload(context);
						} else {
							DebugLogUtil.i("Receiver: Count alarm for rescheduled FileLogs.");
							// Save to count alarm for current valid fileLogLevel.
							logCenter.getLogPreference()
								.save(LogCenterPreference.PreferenceKey.FILELOG_LEVEL_RESCHEDULE_ALARM_COUNT,
										logLevelRescheduleAlarmCount);
						}
					}
					
					/** Hourly run: Alarm to upload specific fileLogs. **/
					DebugLogUtil.i("Receiver: Receive alarm to try to upload specific FileLogs ------- "
							+ logCenter.getActionConfiguration().className);
					// Only the upload broadcast below writes these points; both must be positive
					// for the hourly alarm to repeat that specific upload.
					int startUploadPoint = logCenter.getLogPreference().getInt(
						LogCenterPreference.PreferenceKey.FILELOG_SPECIFIC_UPLOAD_START, 0);
					int endUploadPoint = logCenter.getLogPreference().getInt(
							LogCenterPreference.PreferenceKey.FILELOG_SPECIFIC_UPLOAD_END, 0);
					if (startUploadPoint > 0 && endUploadPoint > 0) {
						DebugLogUtil.i("Receiver: Receive alarm to upload specific FileLogs.");
						logCenter.getTransactionFlow().specificLogUpload(context);
					}
					
					/** Hourly run: Alarm to clear old fileLogs. **/
					DebugLogUtil.i("Receiver: Receive alarm to try to clear FileLogs ------- "
							+ logCenter.getActionConfiguration().className);
					int fileLogClearAlarmCount = logCenter.getLogPreference().getInt(
							LogCenterPreference.PreferenceKey.FILELOG_CLEAR_ALARM_COUNT);
					// The count is pre-incremented, so stored values up to 6 become at most 7 and
					// are saved; a stored 7 becomes 8, which exceeds 7 and calls clearLog instead.
					if (++fileLogClearAlarmCount > 7) {
						DebugLogUtil.i("Receiver: Receive alarm to clear FileLogs.");
						logCenter.getTransactionFlow().clearLog();
					} else {
						DebugLogUtil.i("Receiver: Count alarm for clearLog");
						logCenter.getLogPreference().save(
								LogCenterPreference.PreferenceKey.FILELOG_CLEAR_ALARM_COUNT,
								fileLogClearAlarmCount);
					}
				}
			}
			
			/**
			 * Broadcast to reschedule fileLog level, logcat level or both.
			 */
			else if (logCenter.getActionConfiguration()
					.ACTION_FILELOG_RESCHEDULE_LEVEL.equals(intent.getAction())) {
				
				/** Reschedule fileLog level. **/
				int duration = intent.getIntExtra(LogCenterConstant.EXTRA_DURATION_NAME, 0);
				// A missing or non-positive duration makes the whole broadcast a no-op, so a level
				// is never changed without a time limit.
				if (duration > 0) {
					int level = intent.getIntExtra(LogCenterConstant.EXTRA_FILELOG_LEVEL_NAME,
						LogCenterConstant.DEFAULT_FILE_LOG_LEVEL);
					// Null when the extra is absent; it is passed to the preference as given.
					String url = intent.getStringExtra(LogCenterConstant.EXTRA_URL_NAME);
					if (logCenter.getLogClient() != null && logCenter.getLogPreference() != null) {
						DebugLogUtil.i("Receiver: Receive broadcast to reschedule fileLogLevel.");
						// Change fileLogLevel and update log preference.
						logCenter.getLogClient().setFileLogLevel(level);
						logCenter.getLogPreference().save(LogCenterPreference
								.PreferenceKey.FILELOG_LEVEL_RESCHEDULE_ALARM_DURATION, duration);
						logCenter.getLogPreference().save(LogCenterPreference
								.PreferenceKey.FILELOG_LEVEL_RESCHEDULE_ALARM_URL, url);
						logCenter.getLogPreference().save(LogCenterPreference
								.PreferenceKey.FILELOG_LEVEL_RESCHEDULE_ALARM_START, DateUtil.getNowDateTime());
						// Removing the count restarts the countdown, so a new broadcast during an
						// active reschedule replaces the old duration rather than adding to the
						// hours already counted.
						logCenter.getLogPreference().remove(LogCenterPreference
								.PreferenceKey.FILELOG_LEVEL_RESCHEDULE_ALARM_COUNT);
					}
				}
			} else if (logCenter.getActionConfiguration()
					.ACTION_LOGCAT_RESCHEDULE_LEVEL.equals(intent.getAction())){
				
				/** Reschedule logcat level. **/
				int duration = intent.getIntExtra(LogCenterConstant.EXTRA_DURATION_NAME, 0);
				// As with fileLog, a duration above zero is required; the level defaults to
				// DEFAULT_LOGCAT_LEVEL when its extra is absent.
				if (duration > 0) {
					int logcatLevel = intent.getIntExtra(LogCenterConstant.EXTRA_LOGCAT_LEVEL_NAME,
							LogCenterConstant.DEFAULT_LOGCAT_LEVEL);
					if (logCenter.getLogClient() != null && logCenter.getLogPreference() != null) {
						DebugLogUtil.i("Receiver: Receive broadcast to reschedule logcatLevel.");
						// Change logcatLevel and update log preference.
						logCenter.getLogClient().setLogcatLevel(logcatLevel);
						logCenter.getLogPreference().save(LogCenterPreference
								.PreferenceKey.LOGCAT_LEVEL_RESCHEDULE_ALARM_DURATION, duration);
						logCenter.getLogPreference().remove(LogCenterPreference
								.PreferenceKey.LOGCAT_LEVEL_RESCHEDULE_ALARM_COUNT);
					}
				}
			} else if (logCenter.getActionConfiguration().ACTION_LOG_RESCHEDULE_LEVEL
					.equals(intent.getAction())) {
				
				/** Reschedule both fileLog and logcat levels. **/
				int duration = intent.getIntExtra(LogCenterConstant.EXTRA_DURATION_NAME, 0);
				// One duration drives both levels and both counters are cleared together, so when
				// both counter branches of the hourly alarm run, the two reschedules expire on the
				// same alarm.
				if (duration > 0) {
					int logcatLevel = intent.getIntExtra(LogCenterConstant.EXTRA_LOGCAT_LEVEL_NAME,
							LogCenterConstant.DEFAULT_LOGCAT_LEVEL);
					int fileLogLevel = intent.getIntExtra(LogCenterConstant.EXTRA_FILELOG_LEVEL_NAME,
							LogCenterConstant.DEFAULT_FILE_LOG_LEVEL);
					String url = intent.getStringExtra(LogCenterConstant.EXTRA_URL_NAME);
					if (logCenter.getLogClient() != null && logCenter.getLogPreference() != null) {
						DebugLogUtil.i("Receiver: Receive broadcast to reschedule logLevel.");
						// Change logcatLevel and update log preference.
						logCenter.getLogClient().setLogcatLevel(logcatLevel);
						logCenter.getLogPreference().save(LogCenterPreference
								.PreferenceKey.LOGCAT_LEVEL_RESCHEDULE_ALARM_DURATION, duration);
						logCenter.getLogPreference().remove(LogCenterPreference
								.PreferenceKey.LOGCAT_LEVEL_RESCHEDULE_ALARM_COUNT);
						// Change fileLogLevel and update log preference.
						logCenter.getLogClient().setFileLogLevel(fileLogLevel);
						logCenter.getLogPreference().save(LogCenterPreference
								.PreferenceKey.FILELOG_LEVEL_RESCHEDULE_ALARM_DURATION, duration);
						logCenter.getLogPreference().save(LogCenterPreference
								.PreferenceKey.FILELOG_LEVEL_RESCHEDULE_ALARM_URL, url);
						logCenter.getLogPreference().save(LogCenterPreference
								.PreferenceKey.FILELOG_LEVEL_RESCHEDULE_ALARM_START, DateUtil.getNowDateTime());
						logCenter.getLogPreference().remove(LogCenterPreference
								.PreferenceKey.FILELOG_LEVEL_RESCHEDULE_ALARM_COUNT);
					}
				}
			} else if (logCenter.getActionConfiguration().ACTION_UPLOAD_FILE
					.equals(intent.getAction())) {
				
				/** Upload a period of fileLogs. **/
				int startPoint = intent.getIntExtra(LogCenterConstant.EXTRA_START_NAME, 0);
				int endPoint = intent.getIntExtra(LogCenterConstant.EXTRA_END_NAME, 0);
				// A value of 0 means the extra is absent; any other values, negative ones
				// included, are accepted and stored.
				if (startPoint != 0 && endPoint != 0) {
					String urlString = intent.getStringExtra(LogCenterConstant.EXTRA_URL_NAME);
					String keyString = intent.getStringExtra(LogCenterConstant.EXTRA_KEY_NAME);
					if (logCenter.getLogPreference() != null && logCenter.getTransactionFlow() != null) {
						DebugLogUtil.i("Receiver: Receive broadcast to upload specific FileLogs.");
						// Save upload request information to preference and upload log on special points.
						logCenter.getLogPreference().save(LogCenterPreference.PreferenceKey
								.FILELOG_SPECIFIC_UPLOAD_START, startPoint);
						logCenter.getLogPreference().save(LogCenterPreference.PreferenceKey
								.FILELOG_SPECIFIC_UPLOAD_END, endPoint);
						logCenter.getLogPreference().save(LogCenterPreference.PreferenceKey
								.FILELOG_SPECIFIC_UPLOAD_URL, urlString);
						logCenter.getLogPreference().save(LogCenterPreference.PreferenceKey
								.FILELOG_SPECIFIC_UPLOAD_KEY, keyString);
						// The request is saved before the upload so that the hourly alarm can call
						// specificLogUpload again, as long as both stored points are positive.
						logCenter.getTransactionFlow().specificLogUpload(context);
					}
				}
			} else {
				// Also reached for a null action, since each comparison calls equals on the
				// configured name.
				DebugLogUtil.i("unexpected intent:" + intent.getAction());
			}
		}
	}
}
