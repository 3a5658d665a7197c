/*
 * Drives the settings screen. It shows the version text, opens the about and protocol screens, and
 * offers a logout row that is hidden when no user info is stored. A long press on the logo spins
 * it and toggles a panel of environment and device details. initView creates a LogoutPresenter,
 * which initData and the logout dialog then use. The presenter talks back through the SettingView
 * callbacks, which toggle the logout row or reopen HomeActivity with a refresh flag.
 */
package com.lorbetro.ui.activity.impl;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.lorbetro.R;
import com.lorbetro.model.impl.UserLocalStore;
import com.lorbetro.net.NetConfig;
import com.lorbetro.ui.activity.contract.SettingView;
import com.lorbetro.ui.activity.contract.TwoActionView;
import com.lorbetro.ui.widget.dialog.BottomConfirmDialog;
import com.lorbetro.ui.widget.dialog.CancelListener;

/**
 * <p/>
 * 描述: 设置界面
 * <p/>
 */
public class SettingActivity extends LorbetroBaseActivity implements SettingView {

    /**
     * Null until initView assigns a LogoutPresenter, so initData and showLogoutDialog depend on
     * initView having run first.
     */
    TwoActionView presenter;

    @BindView(R.id.app_version) TextView tvVersion;
    @BindView(R.id.rl_about) RelativeLayout rlAbout;
    @BindView(R.id.rl_protocol) RelativeLayout rlProtocol;
    /**
     * Bound to the logout row (id rl_logout). It is hidden when no user info is stored, and
     * showLoading10 and hideLoading8 hide or show it.
     */
    @BindView(R.id.rl_logout) RelativeLayout rlLogin;
    @BindView(R.id.tv_debuginfo) TextView debugInfo;

    @Override
    public Object getPresenter() {
        // Returns the activity itself, not the presenter field.
        return getActivity();
    }

    public SettingActivity getActivity() {
        return this;
    }

    /**
     * Flips on each long press, so it is true after an odd number of presses; it picks both the
     * spin direction and whether the debug panel is shown.
     */
    boolean rotated = false;

    // 长按 logo 旋转并切换调试信息的显示
    @OnLongClick(R.id.app_logo)
    boolean onAppLogoLongClick(View v) {
        rotated = !rotated;
        // First press: rotated becomes true, so the logo spins clockwise from 0 to 360 and the
        // panel appears at the end. Second press: rotated becomes false, so it spins from 0 to
        // -360 and the panel is hidden.
        ObjectAnimator animator = ObjectAnimator.ofFloat(v, "rotation", 0f, 360f);
        if (!rotated)
            animator = ObjectAnimator.ofFloat(v, "rotation", 0f, -360f);

        animator.setDuration(1000L);
        animator.start();
        // The listener is added right after start() and only acts when the animation ends, one
        // second later.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                StringBuilder builder = new StringBuilder();
                builder.append("当前环境：" + NetConfig.currentServer.name() + "\n")
                       .append("服务器地址：" + NetConfig.currentServer.host + "\n")
                       .append("build number：40\n");

                String phoneInfo = "设备名称：" + android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL + "\n";
                builder.append(phoneInfo)
                       .append("系统版本：" + Build.VERSION.RELEASE);

                debugInfo.setText(builder.toString());

                // Reads rotated when the animation ends, not when it starts. If the logo is
                // pressed again during a spin, the latest value decides what is shown.
                debugInfo.setVisibility(rotated ? View.VISIBLE : View.GONE);
            }
        });
        // Returning true consumes the long press.
        return true;
    }

    @Override
    protected void initView() {
        presenter = new LogoutPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        tvTitle.setText("设置");
        tvVersion.setText("2.1.0");
        // 未登陆的情况退出登录入口不显示
        if (UserLocalStore.getUserInfo(this) == null) rlLogin.setVisibility(View.GONE);
        presenter.close();
    }

    @Override
    protected void initListeners() {

    }

    @OnClick({ R.id.rl_about, R.id.rl_protocol, R.id.rl_logout })
    @Override
    public void onClick(View v) {
        // The base handler runs first, then the view id picks the action; any other id does
        // nothing here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_about:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.rl_protocol:
                startActivity(new Intent(this, ProtocolActivity.class));
                break;
            case R.id.rl_logout:
                showLogoutDialog();
                break;
        }
    }

    public void showLogoutDialog() {
        // The listener is a CancelListener passed to setConfirmListener, so its onCancel runs when
        // the dialog's confirm action fires, and that calls presenter.open().
        BottomConfirmDialog.create(this, 2)
                           .setConfirmListener(new CancelListener() {
                               @Override
                               public void onCancel() {
                                   presenter.open();
                               }
                           })
                           .show();
    }

    @Override
    public void showLoading10() {
        rlLogin.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading8() {
        rlLogin.setVisibility(View.VISIBLE);
    }

    @Override
    public void reload() {
        Intent intent = new Intent(this, HomeActivity.class);
        // HomeActivity receives should_refresh set to true.
        intent.putExtra("should_refresh", true);
        startActivity(intent);
    }
}
