// Stand-in for Baidu autoupdate's CPUpdateDownloadCallback: the steps of an update download.
package com.baidu.autoupdatesdk;

public interface CPUpdateDownloadCallback {
    void onStart();

    void onPercent(int percent, long rcvLen, long fileSize);

    void onDownloadComplete(String apkLocalPath);

    void onFail(Throwable error, String content);

    void onStop();
}
