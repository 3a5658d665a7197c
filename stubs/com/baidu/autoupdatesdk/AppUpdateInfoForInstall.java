// Stand-in for Baidu autoupdate's AppUpdateInfoForInstall: a newer version already downloaded
// (none is ever found here).
package com.baidu.autoupdatesdk;

public class AppUpdateInfoForInstall {
}
