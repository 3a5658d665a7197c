/*
 * Reports another app's state from the running-process list that ActivityManager returns, matched
 * on exact process name: foreground, alive or dead.
 */
package com.lorbetro.androidlib.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class SystemUtil {
    public enum AppState {
        STATE_FOREGROUND,//前台状态
        STATE_ALIVE,//活着
        STATE_DEAD//死了
    }

    /**
     * 检测应用的状态
     */
    public static AppState getAppState(Context context, String packageName) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> procInfos = activityManager.getRunningAppProcesses();
        if (procInfos != null) {
            for (final ActivityManager.RunningAppProcessInfo appProcess : procInfos) {
                // The match is exact, so a package's secondary processes named like "pkg:remote"
                // are not treated as that package.
                if (appProcess.processName.equals(packageName)) {
                    Logger2.info(String.format("the %s is running, isAppAlive return true", packageName));
                    // 100 is RunningAppProcessInfo.IMPORTANCE_FOREGROUND; any other importance for
                    // a matching process counts as merely alive.
                    return appProcess.importance == 100 ? AppState.STATE_FOREGROUND : AppState.STATE_ALIVE;
                }
            }
            Logger2.info(String.format("the %s is not running, isAppAlive return false", packageName));
        }
        // Reached when no process matches and also when the process list is null.
        return AppState.STATE_DEAD;
    }
}
