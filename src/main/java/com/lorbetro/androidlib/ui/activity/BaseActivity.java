/*
 * Base screen class giving a fixed startup order plus shared toast and wait-dialog helpers.
 * onCreate sets the layout, binds views with ButterKnife and runs setupStatusBar, then initView,
 * initData and initListeners, so all three hooks can rely on bound views. A single ProgressDialog
 * is created on first use and reused; onDestroy dismisses it and unbinds the views.
 */
package com.lorbetro.androidlib.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbetro.R;

/**
 * Base of every screen: sets the layout, binds the views, then runs initView, initData and
 * initListeners in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private Unbinder unbinder;
    private ProgressDialog waitDialog;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void initListeners();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        // Runs before the init hooks and is empty here, so subclasses can override it to style the
        // status bar before any content is filled.
        setupStatusBar();
        initView();
        initData(savedInstanceState);
        initListeners();
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the activity goes away, so a showing dialog does not outlive its
        // window.
        hideWaitDialog();
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    protected void setupStatusBar() {
    }

    public Context getContext() {
        return this;
    }

    public Context getAppContext() {
        return getApplicationContext();
    }

    public Activity getViewActivity() {
        return this;
    }

    public BaseActivity getBaseActivity() {
        return this;
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showToastById(int resId) {
        showToast(getString(resId));
    }

    public void showCenterToast(String message) {
        Toast toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public void showSuccessToast(String message) {
        showCenterToast(message);
    }

    public void showWaitDialog(String message) {
        if (waitDialog == null) {
            waitDialog = new ProgressDialog(this);
            // Not cancelable, so the user cannot dismiss it; only hideWaitDialog or onDestroy
            // removes it.
            waitDialog.setCancelable(false);
        }
        // The reused dialog takes the new message on each call; e.g. showLoading after a custom
        // message shows the loading text.
        waitDialog.setMessage(message);
        waitDialog.show();
    }

    public void hideWaitDialog() {
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    public void showLoading() {
        showWaitDialog(getString(R.string.loading));
    }

    public void hideLoading() {
        hideWaitDialog();
    }

    public void showNetError() {
        showToastById(R.string.error_no_network);
    }
}
