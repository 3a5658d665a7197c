// Stand-in for Baidu's auto-update SDK: the update check always answers "no update", so nothing
// is downloaded or installed.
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
