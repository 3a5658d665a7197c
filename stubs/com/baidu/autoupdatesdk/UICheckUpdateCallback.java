// Stand-in for Baidu's auto-update SDK (com.baidu.autoupdatesdk): told when the update check with
// its own dialog is done.
package com.baidu.autoupdatesdk;

public interface UICheckUpdateCallback {
    void onCheckComplete();
}
