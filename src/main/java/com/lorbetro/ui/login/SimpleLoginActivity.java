/*
 * Shows a lightweight login sheet offering WeChat, QQ and Weibo login or a full login screen, and
 * closes with a result for whoever started it. Social logins go to the injected LoginPresenter,
 * which reports back through the LoginView callbacks here (loading dialog, onLoginSuccess). The
 * full login runs as a child activity under request code 501, and its RESULT_OK is passed straight
 * up. initView must run before any callback, since it injects the presenter, attaches this view
 * and creates the dialog.
 */
package com.lorbetro.ui.login;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorbetro.R;
import com.lorbetro.androidlib.widget.LoggingDialog;
import com.lorbetro.application.AppContext;
import com.lorbetro.ui.activity.impl.LoginActivity;
import com.lorbetro.sdk.analytics.Analytics;
import com.lorbetro.sdk.analytics.PageTracker;
import com.lorbetro.ui.base.LorbetroBaseActivity;

public class SimpleLoginActivity extends LorbetroBaseActivity implements LoginView {

    @Inject
    LoginPresenter presenter;

    @BindView(R.id.ll_container_simple_login)
    LinearLayout llContainerSimpleLogin;

    private LoggingDialog loadingDialog;

    @Override
    public Object getView() {
        return getActivity();
    }

    @Override
    protected void initView() {
        // Injection comes first: presenter stays null until inject(this) returns, so attachView
        // cannot move above it.
        DaggerLoginComponent2.builder().applicationComponent(AppContext.getInstance().getApplicationComponent())
                .build().inject(this);
        presenter.attachView(this);

        loadingDialog = new LoggingDialog(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_login;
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
        // Only a successful return from the LoginActivity started in onClick counts; a cancelled
        // child leaves this sheet open for another choice.
        if (requestCode == 501
                && resultCode == RESULT_OK) {
            setResult(resultCode);
            finish();
        }
    }

    @Override
    protected void onResume() {
        // Set before super.onResume(); the fade below reruns on every resume, including the return
        // from LoginActivity.
        overridePendingTransition(R.anim.anim_bottom_in, R.anim.activity_anim_no);
        super.onResume();
        PageTracker.onPageResume(this);
        startEntranceAnimation();
    }

    /**
     * 开始入场动画
     */
    private void startEntranceAnimation() {
        // The container fades from transparent to opaque over 200 ms, starting 400 ms after the
        // call, so it is fully visible about 600 ms after resume.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(llContainerSimpleLogin, View.ALPHA, 0f, 1f)
                .setDuration(200);
        objectAnimator.setStartDelay(400);
        objectAnimator.start();
    }

    @Override
    public void showLoading(String message) {
        // The message is replaced even when the dialog is already showing, whereas
        // showDefaultLoading keeps whatever message was last set.
        loadingDialog.setMessage(message);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void showDefaultLoading() {
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void onLoginSuccess() {
        setResult(RESULT_OK);
        finish();
    }

    public SimpleLoginActivity getActivity() {
        return this;
    }

    @Override
    protected String getPageName() {
        return "简易蒙层登录页";
    }

    @Override
    @OnClick({R.id.btn_wechat_login, R.id.btn_qq_login, R.id.btn_weibo_login, R.id.btn_traditional_login, R.id.iv_back, R.id.iv_close})
    public void onClick(View v) {
        // Ids outside these cases have no effect; each login branch records its analytics event
        // after starting the login.
        switch (v.getId()) {
            case R.id.iv_back:
            case R.id.iv_close:
                onBackPressed();
                break;
            case R.id.btn_weibo_login:
                presenter.loginWithWeibo();
                Analytics.onEvent(this, "weibo_login");
                break;
            case R.id.btn_qq_login:
                presenter.loginWithQq();
                Analytics.onEvent(this, "qq_login");
                break;
            case R.id.btn_wechat_login:
                presenter.loginWithWechat();
                Analytics.onEvent(this, "wechat_login");
                break;
            case R.id.btn_traditional_login:
                startActivityForResult(new Intent(this, LoginActivity.class),
                        501);
                Analytics.onEvent(this, "traditional_login");
                break;
        }
    }

    @Override
    public String getPageTag() {
        return "login_guide";
    }

    @Override
    public void onBackPressed() {
        // super is not called: finish() with RESULT_CANCELED replaces the default handling, and
        // the zero transitions suppress the exit animation.
        setResult(RESULT_CANCELED);
        finish();
        overridePendingTransition(0, 0);
        Analytics.onEvent(this, "back");
    }

}
