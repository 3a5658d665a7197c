// Stand-in for the Baidu auto-update SDK's UI update-check callback: onCheckComplete is called
// when a check has ended (the update check answers "no update").
package com.baidu.autoupdatesdk;

public interface UICheckUpdateCallback {

    void onCheckComplete();
}
