/*
 * Serves as both the sign-up screen and the password recovery screen, chosen by a boolean Intent
 * extra. The mode sets the title and button text and is passed to RegisterPresenter. The presenter
 * reads the phone, code and password through the RegisterView getters and receives both button
 * clicks. Status text comes back through showError, and isChecked moves the user on to
 * SetUserNameActivity.
 */
package com.lorbetro.ui.activity.impl;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorbetro.R;
import com.lorbetro.ui.activity.contract.RegisterView;
import com.lorbetro.ui.activity.contract.StatefulView;

/**
 * 注册
 */
public class RegisterActivity extends LorbetroBaseActivity implements RegisterView {

    // 用户名
    @BindView(R.id.et_username) EditText etUsername;
    // 获取验证码
    @BindView(R.id.tv_get_code) TextView tvSendCodes;
    // 验证码
    @BindView(R.id.et_yzm) EditText etCodes;
    // 密码
    @BindView(R.id.et_password) EditText etPwd;
    // 立即注册/找回密码
    @BindView(R.id.btn_register) Button registerNow;
    // 是否是注册
    private boolean registerMode;

    /**
     * Declared as StatefulView but holds the RegisterPresenter built in initView; both click cases
     * in onClick call into it.
     */
    private StatefulView presenter;

    @Override
    protected void initView() {
        // A missing extra defaults to true, so a screen started without it runs in sign-up mode.
        registerMode = getIntent().getBooleanExtra("register", true);
        // The presenter gets this activity as its view together with the mode flag.
        presenter = new RegisterPresenter(this, registerMode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_regist;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        assert tvTitle != null;
        // Relies on initView having run first. Before that, registerMode still has its default of
        // false and the recovery texts would be shown.
        if(registerMode){
            tvTitle.setText("注册");
            registerNow.setText("下一步");
        }else {
            tvTitle.setText("密码找回");
            registerNow.setText("完成");
        }
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public Object getPresenter() {
        return getSelf();
    }

    public RegisterActivity getSelf() {
        return this;
    }

    @Override
    public void showError(String msg) {
        // Only this exact retry text makes the send-code view clickable again, undoing the
        // setClickable(false) in onClick. Any other message is shown while clickability stays as
        // it was.
        if(msg.equals("重新获取验证码")){
            tvSendCodes.setClickable(true);
        }
        tvSendCodes.setText(msg);
    }
    @Override
    public String getPhone() {
        // The phone number and the code are trimmed, so spaces typed around them are dropped.
        return etUsername.getText().toString().trim();
    }
    @Override
    public String getCode() {
        return etCodes.getText().toString().trim();
    }
    @Override
    public String getPassword() {
        // Not trimmed, so leading and trailing spaces count as part of the password.
        return etPwd.getText().toString();
    }
    @Override
    public void isChecked() {
        // Opens SetUserNameActivity and finishes this screen, so Back does not return to the form.
        Intent it = new Intent();
        it.setClass(this, SetUserNameActivity.class);
        startActivity(it);
        finish();
    }

    @OnClick({R.id.tv_get_code,R.id.btn_register})
    @Override
    public void onClick(View view) {
        // The base handler runs first for every click, before the cases specific to this screen.
        super.onClick(view);
        switch (view.getId()){
            case R.id.tv_get_code:
                // The send-code view is disabled before the presenter starts the request, so
                // repeated taps cannot resend until showError re-enables it with the retry text.
                if(presenter.isChecked()){
                    tvSendCodes.setClickable(false);
                    presenter.initView();
                }
                break;
            case R.id.btn_register:
                // The submit button goes straight to the presenter; no input is checked here.
                presenter.show();
                break;
            default:break;
        }
    }
}
