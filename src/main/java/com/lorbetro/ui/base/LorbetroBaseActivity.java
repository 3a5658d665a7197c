/*
 * Base activity that forces portrait orientation and reports page start, page end, resume and
 * pause to Umeng analytics. It forwards resume and pause to JPush and, while resumed, listens for
 * the ACTION_TOKEN_EXPIRED broadcast. Optional title-bar views are bound when the layout has them,
 * and clicks on them route to onClick. The static resumed flag is shared by every subclass
 * instance: any of them sets it in onResume and clears it in onPause.
 */
package com.lorbetro.ui.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import cn.jpush.android.api.JPushInterface;

import com.lorbetro.R;
import com.lorbetro.androidlib.ui.activity.BaseActivity;
import com.lorbetro.application.AppContext;
import com.lorbetro.injector.ApplicationComponent;
import com.lorbetro.receiver.TokenBroadcastReceiver;
import com.lorbetro.sdk.page.PageHost;
import com.lorbetro.widget.dialog.PublishDialogFragment;
import com.umeng.analytics.MobclickAgent;

public abstract class LorbetroBaseActivity extends BaseActivity implements PageHost {

    private static final boolean bugtagsEnabled = "uc".equals("Bugtags");

    public static boolean resumed = false;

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
    @BindView(R.id.v_redBubble)
    protected View vRedBubble;

    private BroadcastReceiver tokenReceiver;

    public boolean isPortraitOnly() {
        return true;
    }

    @OnClick({R.id.iv_back, R.id.tv_title, R.id.iv_share, R.id.iv_add, R.id.tv_right})
    @Optional
    public void onClick(View v) {
        // Only iv_back has an action here; clicks on the other bound ids arrive as well, fall
        // through and do nothing, unless a subclass overrides this method.
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    protected abstract String getPageName();

    @Override
    public String getPageTag() {
        return null;
    }

    protected ApplicationComponent getApplicationComponent() {
        return AppContext.getInstance().getApplicationComponent();
    }

    @Override
    protected void onResume() {
        // setRequestedOrientation is called only when the current request is not already portrait,
        // so an activity that is already portrait is left as it is.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onResume();
        MobclickAgent.onPageStart(getPageName());
        MobclickAgent.onResume(this);

        resumed = true;

        // A fresh receiver is registered on every resume and unregistered in onPause, so the two
        // calls must stay paired; unregistering a receiver that is not registered throws.
        tokenReceiver = new TokenBroadcastReceiver(this);
        registerReceiver(tokenReceiver, new IntentFilter("ACTION_TOKEN_EXPIRED"));
        if (bugtagsEnabled) {
        }

        JPushInterface.onResume(this);
    }

    @Override
    protected void onPause() {

        unregisterReceiver(tokenReceiver);
        resumed = false;
        super.onPause();
        // getPageName is called again here and must return the same name it returned in onResume,
        // so that the page start and page end events match.
        MobclickAgent.onPageEnd(getPageName());
        MobclickAgent.onPause(this);
        if (bugtagsEnabled) {
        }
        JPushInterface.onPause(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (bugtagsEnabled) {
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        PublishDialogFragment.a();
    }

    @Override
    public Context getHostContext() {
        return this;
    }
}
