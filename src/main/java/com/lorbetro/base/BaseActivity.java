/*
 * Runs each screen's setup in one fixed order: the activity is registered with AppManager, made
 * fullscreen if asked, given its layout and bound views, and then initView and initData run.
 * onDestroy undoes this: the wait dialog is dismissed, the views are unbound and the activity is
 * removed from AppManager. One WaitDialog is built on first use and shared by every show overload.
 */
package com.lorbetro.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.ixdanix.ui.WaitDialog;
import com.lorbetro.AppManager;
import com.lorbetro.inter.BaseViewInterface;
import com.lorbetro.inter.DialogControl;

/**
 * Base of the older version's activities: sets the layout of getLayoutId and injects its views,
 * then initView and initData; keeps one wait dialog.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener,
        BaseViewInterface, DialogControl {

    /**
     * Null until the first showWaitDialog; hideWaitDialog checks for that, so hiding before any
     * show does nothing.
     */
    private WaitDialog waitDialog;

    protected LayoutInflater mInflater;

    /** Set by the screen when it is destroyed, for answers that come in after it. */
    protected boolean isActivityFinished;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        mInflater = getLayoutInflater();
        if (!hasShowStatusBar()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // With 0 no layout is set and ButterKnife is not called, so such a subclass has no
        // injected views.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
            ButterKnife.inject(this);
        }
        // initView runs before initData, and both run after injection, so data loading can use
        // views that are already bound.
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the window goes, because a dialog still showing on a
        // destroyed activity leaks its window.
        hideWaitDialog();
        ButterKnife.reset(this);
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    /** The screen's layout; 0 when the subclass sets its own. */
    protected int getLayoutId() {
        return 0;
    }

    /** False for a screen shown without the status bar. */
    protected boolean hasShowStatusBar() {
        return true;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    public WaitDialog showWaitDialog() {
        if (waitDialog == null) {
            waitDialog = new WaitDialog(this);
        }
        // Runs on every show, before the message overloads set their text.
        waitDialog.hideMessage();
        WaitDialog.show(waitDialog);
        return waitDialog;
    }

    @Override
    public WaitDialog showWaitDialog(String message) {
        WaitDialog dialog = showWaitDialog();
        dialog.setMessage(message);
        return dialog;
    }

    @Override
    public WaitDialog showWaitDialog(int resid) {
        return showWaitDialog(getString(resid));
    }

    @Override
    public void hideWaitDialog() {
        if (waitDialog != null) {
            WaitDialog.dismiss(waitDialog);
        }
    }
}
