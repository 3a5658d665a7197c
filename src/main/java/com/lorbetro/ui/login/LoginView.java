/*
 * getView must return an Android Context, because LoginPresenter casts it for every toast and
 * lookup.
 */
package com.lorbetro.ui.login;

/**
 * SimpleLoginActivity as LoginPresenter sees it: its loading dialog and the end of a login.
 */
public interface LoginView {

    Object getView();

    void showLoading(String message);

    void showDefaultLoading();

    void hideLoading();

    void onLoginSuccess();
}
