package com.lorbetro.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorbetro.R;
import com.lorbetro.androidlib.util.MiuiUtil;
import com.lorbetro.androidlib.widget.LoggingDialog;
import com.lorbetro.application.AppContext;
import com.lorbetro.sdk.analytics.Analytics;
import com.lorbetro.sdk.analytics.PageTracker;
import com.lorbetro.ui.base.LorbetroBaseActivity;
import com.lorbetro.ui.home.HomeActivity;

import java.util.HashMap;

/**
 * Username and password login, plus entry points to registration, password recovery and three
 * third-party logins.
 */
public class LoginActivity extends LorbetroBaseActivity implements LoginView {
    LoginPresenter presenter;
    private LoggingDialog loadingDialog;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.ib_login)
    Button ibLogin;
    @BindView(R.id.tv_findpd)
    TextView tvFindpd;
    @BindView(R.id.iv_qq)
    ImageView ivQq;
    @BindView(R.id.iv_sina)
    ImageView ivSina;
    @BindView(R.id.iv_wechat)
    ImageView ivWechat;


    @Override
    public Object getView() {
        return getSelf();
    }

    public LoginActivity getSelf() {
        return this;
    }

    @Override
    protected void injectDependencies() {
        LoginComponent.builder()
                .appComponent(AppContext.getInstance().getApplicationComponent())
                .build()
                .inject(this);
        // Attached only after injection has set the presenter.
        presenter.attachView(this);
        loadingDialog = new LoggingDialog(this);
    }

    @Override
    protected int getLayoutId() {
        return 2130968623;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        assert tvTitle != null;
        assert tvRight != null;
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("注册");
        tvTitle.setText("登录");
    }

    @Override
    protected void loadData() {
    }

    public String getUsername() {
        return etUsername.getText().toString();
    }

    public String getPassword() {
        return etPwd.getText().toString();
    }

    @Override
    public void onLoginSuccess() {
        // Set before either branch, so callers waiting on this screen see RESULT_OK in both cases.
        setResult(RESULT_OK);
        // With "go_home_when_success" set, Home is started with should_refresh=true. Otherwise the
        // screen just finishes.
        if(getIntent().getBooleanExtra("go_home_when_success", false)){
            Intent intent = new Intent();
            intent.putExtra("should_refresh", true);
            startActivity(intent.setClass(this, HomeActivity.class));
        }else{
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back always reports RESULT_CANCELED, so a caller can tell a dismissal from a successful
        // login.
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    @OnClick({R.id.ib_register, R.id.ib_login, R.id.tv_findpd, R.id.iv_qq, R.id.iv_sina, R.id.iv_wechat})
    public void onClick(View v) {
        super.onClick(v);
        // One intent serves both RegisterActivity branches. The "register" extra picks sign-up
        // (true) or password recovery (false).
        Intent intent = new Intent();
        switch (v.getId()) {
            /*登录*/

            case R.id.ib_login:
                // The device id is sent along with the credentials.
                String deviceId = MiuiUtil.getDeviceId(this);
                presenter.login(getUsername(), getPassword(), deviceId);
                // The event is tracked right after the presenter gets the request, whatever the
                // login outcome.
                Analytics.trackEvent(this, "login_submit");
                break;
            /*找回密码*/

            case R.id.tv_findpd:
                intent.putExtra("register", false);
                intent.setClass(this, RegisterActivity.class);
                startActivity(intent);
                break;
            case R.id.ib_register:
                intent.putExtra("register", true);
                intent.setClass(this, RegisterActivity.class);
                startActivity(intent);
                break;
            /*第三方登录，qq*/

            case R.id.iv_qq:
                presenter.loginWithQq();
                Analytics.trackEvent(this, "qq_login");
                break;
            /*第三方登录，sina*/

            case R.id.iv_sina:
                presenter.loginWithWeibo();
                Analytics.trackEvent(this, "weibo_login");
                break;
            /*第三方登录，wechat*/

            case R.id.iv_wechat:
                presenter.loginWithWechat();
                Analytics.trackEvent(this, "wechat_login");

                break;
        }

    }

    @Override
    public boolean isPortraitOnly() {
        return false;
    }

    @Override
    protected String getPageName() {
        return "登录";
    }

    @Override
    protected void onResume() {
        super.onResume();
        HashMap<String, Object> map = new HashMap<>();
        // true while AppContext holds articleBeanWhenNotLogin. The page view is then tagged as
        // coming from the login guide.
        map.put("from_login_guide", AppContext.getInstance().articleBeanWhenNotLogin != null);
        PageTracker.trackPageView(this, map);
    }

    @Override
    public String getPageTag() {
        return "traditional_login";
    }

    @Override
    public void showLoadingWithMessage(String message) {
        // The message is updated even when the dialog is already showing. Only show() is skipped
        // then, so it never opens twice.
        loadingDialog.setMessage(message);
        if (!loadingDialog.isShowing())
            loadingDialog.show();
    }

    @Override
    public void showLoadingDialog() {
        if (!loadingDialog.isShowing())
            loadingDialog.show();
    }

    @Override
    public void hideLoadingDialog() {
        loadingDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }
}
