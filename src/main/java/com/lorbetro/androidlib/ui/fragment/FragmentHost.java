/*
 * Interface a fragment's presenter uses to reach its screen. BaseFragment declares public methods
 * matching all of them except getActivity and getContext, which the support Fragment already
 * provides.
 */
package com.lorbetro.androidlib.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.lorbetro.androidlib.ui.activity.BaseActivity;

/**
 * A fragment's screen as its presenter sees it.
 */
public interface FragmentHost {

    FragmentActivity getActivity();

    Context getContext();

    Context getAppContext();

    Activity getHostActivity();

    BaseActivity getBaseActivity();

    void showToast(String message);

    void showToastById(int resId);

    void hideLoading();

    void showNetError();
}
