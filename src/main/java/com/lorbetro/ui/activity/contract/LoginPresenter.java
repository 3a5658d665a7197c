/*
 * Each method starts one platform's login, with no arguments and no returned result.
 */
package com.lorbetro.ui.activity.contract;

/**
 * Third-party logins that SimpleLoginActivity offers: WeChat, QQ and Sina Weibo.
 */
public interface LoginPresenter {

    void loginWithWeChat();

    void loginWithQQ();

    void loginWithWeibo();
}
