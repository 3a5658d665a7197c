/*
 * Shows a light login overlay that offers social logins and a link to the full login screen, and
 * reports the outcome to its caller through setResult. Clicks on the bound views reach onClick,
 * which either asks the presenter created in initView to log in or starts the full login screen
 * with request code 501. initView must therefore have run before any click. The screen closes with
 * RESULT_OK when that full login screen returns RESULT_OK or when finishLogin is called. The back
 * and close buttons close it with RESULT_CANCELED. Each resume fades the container in again.
 */
package com.lorbetro.ui.activity.impl;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorbetro.R;
import com.lorbetro.sdk.stats.ActivityStats;
import com.lorbetro.sdk.stats.EventTracker;
import com.lorbetro.ui.activity.contract.LoginPresenter;
import com.lorbetro.ui.activity.contract.LoginView;

/**
 * 简易登录页
 */
public class SimpleLoginActivity extends LorbetroBaseActivity implements LoginView {

    @BindView(R.id.ll_container_simple_login)
    LinearLayout llContainerSimpleLogin;

    private LoginPresenter presenter;

    protected String getPageTitle() {
        return "简易蒙层登录页";
    }

    @Override
    protected void initView() {
        presenter = new LoginPresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_simple;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 501: 传统登录页的请求码
        if (requestCode == 501 && resultCode == Activity.RESULT_OK) {
            setResult(resultCode);
            finish();
        }
    }

    @Override
    protected void onResume() {
        overridePendingTransition(R.anim.hold, R.anim.alpha_out);
        super.onResume();
        ActivityStats.onResume(this);
        fadeInContainer();
    }

    /**
     * Animates alpha from 0 to 1 over 200 ms after a 400 ms delay, so the container finishes
     * appearing 600 ms after a resume. It restarts from 0 on every resume, including the return
     * from the full login screen.
     */
    private void fadeInContainer() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(llContainerSimpleLogin, View.ALPHA,
                0.0f, 1.0f);
        animator.setDuration(200).setStartDelay(400);
        animator.start();
    }

    @Override
    public String getUsername() {
        return null;
    }

    @Override
    public String getPassword() {
        return null;
    }

    @Override
    public void finishLogin() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public SimpleLoginActivity getActivity() {
        return this;
    }

    @OnClick({R.id.ll_wechat_login,
            R.id.ll_qq_login,
            R.id.ll_weibo_login,
            R.id.tv_login,
            R.id.iv_back,
            R.id.iv_close})
    @Override
    public void onClick(View v) {
        // Each social branch starts the presenter login before logging its tracking event. The
        // text button starts the full login screen with request code 501, the value
        // onActivityResult checks. Back and close share one path.
        switch (v.getId()) {
            case R.id.ll_wechat_login:
                presenter.loginWithWeChat();
                EventTracker.onEvent(this, "wechat_login");
                break;
            case R.id.ll_qq_login:
                presenter.loginWithQQ();
                EventTracker.onEvent(this, "qq_login");
                break;
            case R.id.ll_weibo_login:
                presenter.loginWithWeibo();
                EventTracker.onEvent(this, "weibo_login");
                break;
            case R.id.tv_login:
                Intent intent = new Intent(this, LoginActivity.class);
                startActivityForResult(intent, 501);
                EventTracker.onEvent(this, "traditional_login");
                break;
            case R.id.iv_back:
            case R.id.iv_close:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finish();
        overridePendingTransition(0, 0);
        EventTracker.onEvent(this, "back");
    }

    public String getPageName() {
        return "login_guide";
    }
}
