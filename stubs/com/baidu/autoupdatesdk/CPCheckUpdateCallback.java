// Stand-in for Baidu autoupdate's CPCheckUpdateCallback: the answer of an update check.
package com.baidu.autoupdatesdk;

public interface CPCheckUpdateCallback {
    void onCheckUpdateCallback(AppUpdateInfo info, AppUpdateInfoForInstall installInfo);
}
