// Stand-in for Baidu autoupdate's BDAutoUpdateSDK: the update check answers "no update" (both
// infos null); a download of an update that was never offered fails at once; install does nothing.
package com.baidu.autoupdatesdk;

import android.content.Context;

public class BDAutoUpdateSDK {

    public static void cpUpdateCheck(Context context, CPCheckUpdateCallback callback) {
        callback.onCheckUpdateCallback(null, null);
    }

    public static void cpUpdateDownload(Context context, AppUpdateInfo info, CPUpdateDownloadCallback callback) {
        callback.onFail(new IllegalStateException("no update"), "no update");
    }

    public static void cpUpdateInstall(Context context, String apkLocalPath) {
    }
}
