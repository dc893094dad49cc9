/*
 * Finds the process whose pid matches the calling process and returns the app's package name
 * joined by a colon to that process's name, or null when the context is null, the process list is
 * unavailable or no entry matches.
 */
package com.baidu.im.frame.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class ProcessNameUtils {

    /**************************************************************************
     * Get the package name joined with the name of the current process,
     * or null if it cannot be found.
     *
     **************************************************************************/
    public static  String getProcessName(Context context) {

        if (context == null) {
            return null;
        }

        int pid = android.os.Process.myPid();

        ActivityManager mActivityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);

        List<ActivityManager.RunningAppProcessInfo> appProcesses = mActivityManager
                .getRunningAppProcesses();
        // getRunningAppProcesses can return null, so that case ends the search with null instead
        // of failing in the loop.
        if (appProcesses == null) {
            return null;
        }

        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {

            if (pid == appProcess.pid) {
                return context.getPackageName() + ":" + appProcess.processName;
            }
        }

        return null;
    }

}
