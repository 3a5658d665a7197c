/*
 * Receives the outcome of the JMessageClient.login call that LoginCallback makes after a
 * successful app login.
 */
package com.lorbetro.ui.activity.impl;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.lorbetro.AppContext;
import com.lorbetro.androidlib.util.LogUtil;
import com.lorbetro.manager.ChatMessageHandler;

class JMessageLoginCallback extends BasicCallback {
    final LoginCallback loginCallback;

    JMessageLoginCallback(LoginCallback loginCallback) {
        this.loginCallback = loginCallback;
    }

    @Override
    public void gotResult(int loginCode, String LoginDesc) {
        // Code 0 means success, and only then is the chat message handler registered as the event
        // receiver. Any other code is only logged as an error.
        if (loginCode == 0) {
            LogUtil.debug("JMessageClient.login, responseCode = " + loginCode + " ; LoginDesc = " + LoginDesc);
            JMessageClient.registerEventReceiver(ChatMessageHandler.getInstance(AppContext.getInstance()));
        } else {
            LogUtil.error("JMessageClient.login, responseCode = " + loginCode
                    + " ; LoginDesc = " + LoginDesc);
        }
    }
}
