// Stand-in for Baidu's auto-update SDK: an update that can be downloaded (never handed out here).
package com.baidu.autoupdatesdk;

public class AppUpdateInfo {
}
