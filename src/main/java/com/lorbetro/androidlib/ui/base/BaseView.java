/*
 * Interface through which a presenter reaches its screen for context, toasts, loading and
 * network-error feedback. Its abstract methods match the public methods of BaseActivity by name
 * and signature.
 */
package com.lorbetro.androidlib.ui.base;

import android.app.Activity;
import android.content.Context;

import com.lorbetro.androidlib.ui.activity.BaseActivity;

/**
 * A screen as its presenter sees it. T is the activity that hosts the screen.
 */
public interface BaseView<T> {

    @SuppressWarnings("unchecked")
    default T getActivity() {
        // Unchecked cast of the implementer to T; if it is not a T, the ClassCastException appears
        // where the result is used.
        return (T) this;
    }

    /**
     * The object the presenter works through; screens return themselves.
     */
    @SuppressWarnings("unchecked")
    default <P> P getPresenter() {
        return (P) this;
    }

    Context getContext();

    Context getAppContext();

    Activity getViewActivity();

    BaseActivity getBaseActivity();

    void showToast(String message);

    void showToastById(int resId);

    void showCenterToast(String message);

    void showWaitDialog(String message);

    void showLoading();

    void hideLoading();

    void showNetError();
}
