/*
 * Looks up the running app processes through the application context's ActivityManager.
 * getProcessName returns the name of the process with the given pid. It returns null when the list
 * is null or no entry matches. isAppOnForeground, an instance method, returns true only for a
 * process named exactly like the package at foreground importance.
 */
package com.ff.framework.util;

import android.app.ActivityManager;
import android.content.Context;

import com.ff.framework.FApplication;

import java.util.Iterator;
import java.util.List;

public class FProcessUtil {

    public static String getProcessName(int pid) {
        String processName = null;
        ActivityManager am = (ActivityManager) FApplication.getAppContext().getSystemService(Context.ACTIVITY_SERVICE);

        List list = am.getRunningAppProcesses();
        if (list != null) {
            Iterator i = list.iterator();
            while (i.hasNext()) {
                ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) i.next();
                if (info.pid == pid) {
                    processName = info.processName;
                    break;
                }
            }
        }
        return processName;
    }

    public boolean isAppOnForeground() {
        ActivityManager activityManager = (ActivityManager) FApplication.getAppContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }
        String packageName = FApplication.getAppContext().getPackageName();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // A process whose name differs from the package, such as one with a ":suffix", is
            // never counted, even when it is in the foreground.
            if (appProcess.processName.equals(packageName) &&
                    appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }
}
