/*
 * Ends the session in open(): it clears the cached user files, logs the JMessage client out and
 * unregisters the chat event receiver before the view reloads. close() checks whether a token
 * payload is still stored and shows one of two view states: showLoading10 when none is stored,
 * hideLoading8 otherwise.
 */
package com.lorbetro.ui.activity.impl;

import cn.jpush.im.android.api.JMessageClient;

import com.lorbetro.AppContext;
import com.lorbetro.manager.ChatMessageHandler;
import com.lorbetro.model.impl.UserLocalStore;
import com.lorbetro.ui.activity.contract.SettingView;
import com.lorbetro.ui.activity.contract.TwoActionView;

/**
 * 注销
 */

public class LogoutPresenter implements TwoActionView {

    private final SettingView view;

    public LogoutPresenter(SettingView view) {
        this.view = view;
    }

    @Override
    public void open() {
        UserLocalStore.clearUserSession(view.getContext().getApplicationContext()); // 清除用户缓存文件
        // logout jpush
        JMessageClient.logout();
        JMessageClient.unRegisterEventReceiver(ChatMessageHandler
                .getInstance(AppContext.getInstance())); // 解注册广播接收器
        view.reload();
    }

    @Override
    public void close() {
        if (UserLocalStore.getUserInfoInToken(view.getContext()) == null) {
            view.showLoading10();
        } else {
            view.hideLoading8();
        }
    }
}
