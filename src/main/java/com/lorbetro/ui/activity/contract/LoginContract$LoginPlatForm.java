/*
 * Lists the login platforms a user can pick, one constant each.
 */
package com.lorbetro.ui.activity.contract;

public enum LoginContract$LoginPlatForm {
    Lorbetro,
    // 微信
    WeChat,
    // QQ
    QQ,
    // 新浪微博
    WeiBo
}
