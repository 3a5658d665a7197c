/*
 * Collects a username and password, hands login and other login choices to LoginPresenterImpl, and
 * opens RegisterActivity for sign-up or recovery. initView creates the presenter and the single
 * loading dialog that the show and hide methods drive. finishLogin and onBackPressed set the
 * result that a calling activity receives.
 */
package com.lorbetro.ui.activity.impl;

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
import com.lorbetro.androidlib.widget.LoggingDialog;
import com.lorbetro.ui.activity.contract.LoginView;

/**
 * Username and password login, plus entry points to registration, password recovery and the QQ,
 * Weibo and WeChat logins.
 */
public class LoginActivity extends LorbetroBaseActivity implements LoginView {
    LoginPresenterImpl presenter;
    /**
     * One dialog is reused for every loading state. The show methods open it only when hidden, so
     * repeated calls never stack dialogs.
     */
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
    public Object getPresenter() {
        return getActivity();
    }

    public LoginActivity getActivity() {
        return this;
    }

    @Override
    protected void initView() {
        presenter = new LoginPresenterImpl(this);
        loadingDialog = new LoggingDialog(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        assert tvTitle != null;
        assert tvRight != null;
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("注册");
        tvTitle.setText("登录");
    }

    @Override
    protected void initListeners() {
    }

    /**
     * Returned untrimmed, so leading or trailing spaces reach the presenter as typed.
     */
    public String getUsername() {
        return etUsername.getText().toString();
    }

    public String getPassword() {
        return etPwd.getText().toString();
    }

    @Override
    public void finishLogin() {
        // RESULT_OK is set in both branches. With go_home_when_success true, HomeActivity starts
        // with should_refresh=true and this activity is not finished. Otherwise it finishes and
        // the caller gets the result.
        setResult(RESULT_OK);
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
        // Leaving by back always reports RESULT_CANCELED, so a caller can tell a dismissal from a
        // finished login.
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    @OnClick({R.id.ib_register, R.id.ib_login, R.id.tv_findpd, R.id.iv_qq, R.id.iv_sina, R.id.iv_wechat})
    public void onClick(View v) {
        super.onClick(v);
        // One Intent is shared by every branch, but only the RegisterActivity branches fill it and
        // start it.
        Intent intent = new Intent();
        switch (v.getId()) {
            /*登录*/

            case R.id.ib_login:
                presenter.start();
                break;
            /*找回密码*/

            case R.id.tv_findpd:
                // register=false, against true for the register branch, selects the other mode of
                // the same screen.
                intent.putExtra("register", false);
                intent.setClass(this, RegisterActivity.class);
                startActivity(intent);
                break;
            // The title bar's right text and the register button share one branch.
            case R.id.tv_right:
            case R.id.ib_register:
                intent.putExtra("register", true);
                intent.setClass(this, RegisterActivity.class);
                startActivity(intent);
                break;
            /*第三方登录，qq*/

            case R.id.iv_qq:
                presenter.stop();
                break;
            /*第三方登录，sina*/

            case R.id.iv_sina:
                presenter.reset();
                break;
            case R.id.iv_wechat:
                presenter.loginWithWeChat();
                break;
        }

    }

    /**
     * The message is replaced even when the dialog is already visible. Only a hidden dialog is
     * shown again.
     */
    public void showLoadingWithMessage(String message) {
        loadingDialog.setMessage(message);
        if (!loadingDialog.isShowing())
            loadingDialog.show();
    }

    public void showLoadingDialog() {
        if (!loadingDialog.isShowing())
            loadingDialog.show();
    }

    /**
     * Dismisses without checking whether the dialog is showing.
     */
    public void hideLoadingDialog() {
        loadingDialog.dismiss();
    }
}
