// Stand-in for Baidu's auto-update SDK: the answer of an update check; both null means no update.
package com.baidu.autoupdatesdk;

public interface CPCheckUpdateCallback {
    void onCheckUpdateCallback(AppUpdateInfo info, AppUpdateInfoForInstall installInfo);
}
