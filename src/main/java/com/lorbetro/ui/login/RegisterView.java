/*
 * getView must return an Activity, because RegisterPresenter casts it to start the next screen and
 * to read the device id.
 */
package com.lorbetro.ui.login;

/**
 * RegisterActivity as RegisterPresenter sees it: the typed phone and password, the send-code
 * text, and the toasts, loading state and finish the activity already has.
 */
public interface RegisterView {

    Object getView();

    void setSendCodesText(String text);

    String getUsername();

    String getPassword();

    void showCenterToast(String message);

    void showLoading();

    void hideLoading();

    void finish();
}
