// Stand-in for Baidu autoupdate's AppUpdateInfo: the description of a newer version (none is ever
// found here).
package com.baidu.autoupdatesdk;

public class AppUpdateInfo {
}
