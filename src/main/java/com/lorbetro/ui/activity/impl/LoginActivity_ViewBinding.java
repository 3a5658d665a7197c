/*
 * Finds LoginActivity's input fields and buttons in the given source and points each of the six
 * clickable views at the activity's onClick, which picks the action by view id. The base class
 * binding runs first in the constructor and is undone first in unbind. After that, unbind nulls
 * every field and removes every listener. The listener classes are identical apart from the view
 * each one is attached to.
 */
package com.lorbetro.ui.activity.impl;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lorbetro.R;

public class LoginActivity_ViewBinding<T extends LoginActivity>
        extends LorbetroBaseActivity_ViewBinding<T> {
    /**
     * ib_register has no field on the activity, so this is the only reference unbind can use to
     * clear its listener.
     */
    private View viewRegister;
    /**
     * These view references exist only so unbind can detach their listeners. The matching activity
     * fields are nulled separately.
     */
    private View viewLogin;
    private View viewFindPwd;
    private View viewQq;
    private View viewSina;
    private View viewWechat;

    public LoginActivity_ViewBinding(final T target, Finder finder, Object source) {
        super(target, finder, source);

        View view;
        // The two text inputs are fields only, with no click handling. A missing id or a wrong
        // view type makes the lookup throw.
        target.etUsername = finder.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
        target.etPwd = finder.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
        // Views that are both a field and a click target are looked up once, cast for the field,
        // remembered and given their listener, in that order.
        view = finder.findRequiredView(source, R.id.ib_login, "field 'ibLogin' and method 'onClick'");
        target.ibLogin = finder.castView(view, R.id.ib_login, "field 'ibLogin'", Button.class);
        viewLogin = view;
        view.setOnClickListener(new LoginClick(this, target));
        view = finder.findRequiredView(source, R.id.tv_findpd, "field 'tvFindpd' and method 'onClick'");
        target.tvFindpd = finder.castView(view, R.id.tv_findpd, "field 'tvFindpd'", TextView.class);
        viewFindPwd = view;
        view.setOnClickListener(new FindPasswordClick(this, target));
        view = finder.findRequiredView(source, R.id.iv_qq, "field 'ivQq' and method 'onClick'");
        target.ivQq = finder.castView(view, R.id.iv_qq, "field 'ivQq'", ImageView.class);
        viewQq = view;
        view.setOnClickListener(new QqLoginClick(this, target));
        view = finder.findRequiredView(source, R.id.iv_sina, "field 'ivSina' and method 'onClick'");
        target.ivSina = finder.castView(view, R.id.iv_sina, "field 'ivSina'", ImageView.class);
        viewSina = view;
        view.setOnClickListener(new WeiboLoginClick(this, target));
        view = finder.findRequiredView(source, R.id.iv_wechat, "field 'ivWechat' and method 'onClick'");
        target.ivWechat = finder.castView(view, R.id.iv_wechat, "field 'ivWechat'", ImageView.class);
        viewWechat = view;
        view.setOnClickListener(new WechatLoginClick(this, target));
        // The register button is found only to attach its listener. Nothing is assigned to the
        // activity.
        view = finder.findRequiredView(source, R.id.ib_register, "method 'onClick'");
        viewRegister = view;
        view.setOnClickListener(new RegisterClick(this, target));
    }

    @Override
    public void unbind() {
        // Captured before super.unbind() so the fields can still be cleared afterwards.
        T target = this.target;

        super.unbind();

        target.etUsername = null;
        target.etPwd = null;
        target.ibLogin = null;
        target.tvFindpd = null;
        target.ivQq = null;
        target.ivSina = null;
        target.ivWechat = null;

        // Clearing each listener drops its reference to the activity, so none of these views keeps
        // the activity reachable after unbind.
        viewLogin.setOnClickListener(null);
        viewLogin = null;
        viewFindPwd.setOnClickListener(null);
        viewFindPwd = null;
        viewQq.setOnClickListener(null);
        viewQq = null;
        viewSina.setOnClickListener(null);
        viewSina = null;
        viewWechat.setOnClickListener(null);
        viewWechat = null;
        viewRegister.setOnClickListener(null);
        viewRegister = null;
    }

    /**
     * Sends a debounced tap on the login button to onClick, whose ib_login case calls
     * presenter.start().
     */
    static class LoginClick extends DebouncingOnClickListener {
        final LoginActivity_ViewBinding binding;
        final LoginActivity activity;
        LoginClick(LoginActivity_ViewBinding binding, LoginActivity activity) {
            this.binding = binding;
            this.activity = activity;
        }

        @Override
        public void doClick(View view){
            activity.onClick(view);
        }

    }

    /**
     * Sends a tap on the find-password text to onClick, which opens RegisterActivity with
     * register=false.
     */
    static class FindPasswordClick extends DebouncingOnClickListener {
        final LoginActivity_ViewBinding binding;
        final LoginActivity activity;
        FindPasswordClick(LoginActivity_ViewBinding binding, LoginActivity activity) {
            this.binding = binding;
            this.activity = activity;
        }

        @Override
        public void doClick(View view){
            activity.onClick(view);
        }

    }

    /**
     * Sends a tap on the QQ icon to onClick, whose iv_qq case calls presenter.stop().
     */
    static class QqLoginClick extends DebouncingOnClickListener {
        final LoginActivity_ViewBinding binding;
        final LoginActivity activity;
        QqLoginClick(LoginActivity_ViewBinding binding, LoginActivity activity) {
            this.binding = binding;
            this.activity = activity;
        }

        @Override
        public void doClick(View view){
            activity.onClick(view);
        }

    }

    /**
     * Sends a tap on the Sina icon to onClick, whose iv_sina case calls presenter.reset().
     */
    static class WeiboLoginClick extends DebouncingOnClickListener {
        final LoginActivity_ViewBinding binding;
        final LoginActivity activity;
        WeiboLoginClick(LoginActivity_ViewBinding binding, LoginActivity activity) {
            this.binding = binding;
            this.activity = activity;
        }

        @Override
        public void doClick(View view){
            activity.onClick(view);
        }

    }

    /**
     * Sends a tap on the WeChat icon to onClick, which calls presenter.loginWithWeChat().
     */
    static class WechatLoginClick extends DebouncingOnClickListener {
        final LoginActivity_ViewBinding binding;
        final LoginActivity activity;
        WechatLoginClick(LoginActivity_ViewBinding binding, LoginActivity activity) {
            this.binding = binding;
            this.activity = activity;
        }

        @Override
        public void doClick(View view){
            activity.onClick(view);
        }

    }

    /**
     * Sends a tap on the register button to onClick, which opens RegisterActivity with
     * register=true.
     */
    static class RegisterClick extends DebouncingOnClickListener {
        final LoginActivity_ViewBinding binding;
        final LoginActivity activity;
        RegisterClick(LoginActivity_ViewBinding binding, LoginActivity activity) {
            this.binding = binding;
            this.activity = activity;
        }

        @Override
        public void doClick(View view){
            activity.onClick(view);
        }

    }
}
