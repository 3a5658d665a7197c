/*
 * Lists the four login platforms: the app's own account, WeChat, QQ and Weibo.
 */
package com.lorbetro.ui.login;

public enum LoginContract$LoginPlatForm {
    Lorbetro,WeChat,QQ,WeiBo
}
