/*
 * Builds the broadcast action strings that LogCenter sends and listens for. Each string combines
 * the app's package name with the implementing class's simple name, so LogCenters with different
 * packages or classes get distinct actions. The literal defaults apply only when the constructor
 * is given a null argument.
 */
package com.baidu.hi.plugin.logcenter;

import android.content.Context;

/**
 * <p/>
 * 广播Action的配置
 *
 */
public class ActionConfiguration {
	public String ACTION_FILELOG_RESCHEDULE_LEVEL = "com.baidu.im.frame.logcenter.reschedulefilelog.logcenter";
	public String ACTION_LOGCAT_RESCHEDULE_LEVEL = "com.baidu.im.frame.logcenter.reschedulelogcat.logcenter";
	public String ACTION_LOG_RESCHEDULE_LEVEL = "com.baidu.im.frame.logcenter.reschedulelog.logcenter";
	public String ACTION_HOURLY_ALARM = "com.baidu.im.frame.logcenter.hourlyalarm.logcenter";
	public String ACTION_UPLOAD_FILE = "com.baidu.im.frame.logcenter.uploadfile.logcenter";
	
	public String packageName = "com.baidu.im.frame.logcenter";
	
	public String className = "logcenter";
	
	public ActionConfiguration(Context context, Class<?> implClass) {
		// If either argument is null, every field keeps its literal default above.
		if (context == null || implClass == null) {
			return;
		}
		
		packageName = context.getPackageName();
		className = implClass.getSimpleName();
		
		// Example: package "com.x.app" and class "MyLog" give "com.x.app.reschedulefilelog.MyLog".
		ACTION_FILELOG_RESCHEDULE_LEVEL = packageName + ".reschedulefilelog." + className;
		
		ACTION_LOGCAT_RESCHEDULE_LEVEL = packageName + ".reschedulelogcat." + className;
		
		ACTION_LOG_RESCHEDULE_LEVEL = packageName + ".reschedulelog." + className;
		
		ACTION_HOURLY_ALARM = packageName + ".hourlyalarm." + className;
		
		// The process ID is joined straight after the package with no separator, for example
		// "com.x.app1234.uploadfile.MyLog", so each process gets its own upload action.
		ACTION_UPLOAD_FILE = packageName + android.os.Process.myPid() + ".uploadfile." + className;
	}
}
