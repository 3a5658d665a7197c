/*
 * Gives the app's screens a shared base. It binds an optional title bar (back, title, share, add
 * and right views, plus a red bubble) and handles the back button. It pins the activity to
 * portrait on every resume. While resumed, it listens for the "ACTION_TOKEN_EXPIRED" broadcast
 * through a TokenBroadcastReceiver. onResume and onPause work as a pair: one registers the
 * receiver and sets a static resumed flag, the other unregisters the receiver and clears the flag.
 */
package com.lorbetro.ui.activity.impl;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.lorbetro.R;
import com.lorbetro.androidlib.ui.activity.BaseActivity;
import com.lorbetro.receiver.TokenBroadcastReceiver;

public abstract class LorbetroBaseActivity extends BaseActivity {

    /**
     * Static, so one flag is shared by every instance of every subclass: it becomes true after any
     * of them resumes and false after any of them pauses.
     */
    public static boolean isResumed;

    private BroadcastReceiver tokenReceiver;

    @Nullable
    @BindView(R.id.iv_back)
    protected ImageView ivBack;

    @Nullable
    @BindView(R.id.tv_title)
    protected TextView tvTitle;

    @Nullable
    @BindView(R.id.iv_share)
    protected ImageView ivShare;

    @Nullable
    @BindView(R.id.iv_add)
    protected ImageView ivAdd;

    @Nullable
    @BindView(R.id.tv_right)
    protected TextView tvRight;

    @Nullable
    @BindView(R.id.v_red_bubble)
    protected View vRedBubble;

    @Nullable
    @BindView(R.id.rl_titlebar)
    RelativeLayout rlTitlebar;

    @Optional
    @OnClick({R.id.iv_back, R.id.tv_title, R.id.iv_share, R.id.iv_add, R.id.tv_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    public boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    protected void onPause() {
        // Unregisters the receiver created in the last onResume. Each resume makes a fresh
        // receiver, so each registration is matched by exactly one unregistration.
        unregisterReceiver(tokenReceiver);
        isResumed = false;
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Runs before super.onResume, so the orientation is set before the base class resumes.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onResume();
        isResumed = true;

        tokenReceiver = new TokenBroadcastReceiver(this);
        registerReceiver(tokenReceiver, new IntentFilter("ACTION_TOKEN_EXPIRED"));
    }
}
