// Stand-in for Baidu's auto-update SDK: an update already downloaded (never handed out here).
package com.baidu.autoupdatesdk;

public class AppUpdateInfoForInstall {
}
