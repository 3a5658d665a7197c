/*
 * Serves both registration and password recovery, chosen by the "register" extra, which defaults
 * to true. That choice sets the title, the button label, the page name and tag, and the
 * presenter's mode. initView injects the presenter with Dagger, sets its mode, attaches this view
 * and requests READ_PHONE_STATE, passing the result to the presenter. onDestroy detaches the view.
 * Tapping send checks the username with the presenter first, and the send text stays disabled
 * until setSendCodesText receives the one re-enabling label.
 */
package com.lorbetro.ui.login;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorbetro.R;
import com.lorbetro.application.AppContext;
import com.lorbetro.net.ResponseCallback;
import com.lorbetro.sdk.analytics.Analytics;
import com.lorbetro.sdk.analytics.PageTracker;
import com.lorbetro.ui.base.LorbetroBaseActivity;
import com.tbruyelle.rxpermissions.RxPermissions;
import javax.inject.Inject;

public class RegisterActivity extends LorbetroBaseActivity implements RegisterView {
    /**
     * Read once in initView and fixed for the screen's life: true means register, false means
     * password recovery.
     */
    private boolean isRegisterMode;

    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.tv_send_codes)
    TextView tvSendCodes;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_codes)
    EditText etCodes;
    @BindView(R.id.btn_register_now)
    Button registerNow;
    /**
     * Null until inject runs in initView. Every presenter call in this class depends on that.
     */
    @Inject
    RegisterPresenter presenter;

    @Override
    public Object getView() {
        return getSelf();
    }

    @Override
    protected void initView() {
        isRegisterMode = getIntent().getBooleanExtra("register", true);
        // Injection must come before setRegisterMode and attachView, because both use the injected
        // presenter.
        DaggerRegisterComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        presenter.setRegisterMode(isRegisterMode);
        presenter.attachView(this);
        // The phone-state permission result reaches the presenter through PhonePermissionCallback.
        RxPermissions.getInstance(AppContext.getContext().getApplicationContext())
                .request(new String[]{"android.permission.READ_PHONE_STATE"}).subscribe(new PhonePermissionCallback(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_regist;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        assert tvTitle != null;
        if (isRegisterMode) {
            tvTitle.setText("注册");
            registerNow.setText("下一步");
        } else {
            tvTitle.setText("密码找回");
            registerNow.setText("完成");
        }
    }

    @Override
    protected void initListeners() {
    }

    @Override
    public void setSendCodesText(String text) {
        // Only an exact match on this one literal makes the text clickable again. Any other text
        // is shown but leaves clickability unchanged.
        if (text.equals("重新获取验证码")){
            tvSendCodes.setClickable(true);
        }
        tvSendCodes.setText(text);
    }

    @Override
    protected void onResume() {
        super.onResume();
        PageTracker.trackPage(this);
    }

    @Override
    public String getUsername() {
        // Username and code are trimmed, but the password is returned as typed, so spaces stay
        // part of it.
        return etUsername.getText().toString().trim();
    }

    @Override
    public String getPassword() {
        return etPwd.getText().toString();
    }

    public String getCode() {
        return etCodes.getText().toString().trim();
    }

    @Override
    @OnClick({R.id.tv_send_codes, R.id.btn_register_now})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_send_codes:
                String name = getUsername();
                // The send text is disabled only after the presenter accepts the name, so a
                // rejected name leaves it tappable. setSendCodesText re-enables it.
                if (presenter.checkUsername(name)) {
                    tvSendCodes.setClickable(false);
                    presenter.sendCode();
                }
                break;
            case R.id.btn_register_now:
                // The "next" event is tracked right after the presenter call, whatever that call's
                // outcome.
                presenter.register(getUsername(), getPassword(), getCode());
                Analytics.trackEvent(this, "next");
                break;
        }
    }

    /**
     * Both page name and page tag follow isRegisterMode, so the one screen is reported as two
     * different pages.
     */
    @Override
    protected String getPageName() {
        return isRegisterMode ? "注册" : "找回密码";
    }

    public RegisterActivity getSelf() {
        return this;
    }

    @Override
    public String getPageTag() {
        return isRegisterMode ? "register" : "find_passwd";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches after the base class teardown, so the presenter stops holding this view once
        // the activity is destroyed.
        presenter.detachView();
    }

    /**
     * Receives the permission result as an Object and casts it to Boolean for the presenter. Any
     * non-Boolean response would throw ClassCastException in onResponse.
     */
    static class PhonePermissionCallback extends ResponseCallback {
        final RegisterActivity activity;
        PhonePermissionCallback(RegisterActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onResponse(Object response){
            onPermissionResult((Boolean) response);
        }

        public void onPermissionResult(Boolean isPermitted) {
            activity.presenter.onPermissionResult(isPermitted);
        }

    }
}
