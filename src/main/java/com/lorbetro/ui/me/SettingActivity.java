package com.lorbetro.ui.me;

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
import com.lorbetro.application.AppContext;
import com.lorbetro.im.ImHelper;
import com.lorbetro.model.beans.user.UserInfo2;
import com.lorbetro.model.impl.UserManager;
import com.lorbetro.net.NetConfig;
import com.lorbetro.ui.base.LorbetroBaseActivity;
import com.lorbetro.ui.home.HomeActivity;
import com.lorbetro.widget.dialog.BottomConfirmDialog;
import com.lorbetro.widget.dialog.ConfirmListener;
import com.tencent.bugly.Bugly;

import javax.inject.Inject;

/**
 * <p/>
 * 描述: 设置界面
 * <p/>
 */
public class SettingActivity extends LorbetroBaseActivity implements SettingView {

    @Inject
    SettingPresenter presenter;

    @BindView(R.id.app_version) TextView tvVersion;
    @BindView(R.id.rl_about) RelativeLayout rlAbout;
    @BindView(R.id.rl_protocol) RelativeLayout rlProtocol;
    @BindView(R.id.rl_logout) RelativeLayout rlLogin;
    @BindView(R.id.tv_debuginfo) TextView debugInfo;

    @Override
    public SettingActivity getSelf() {
        return this;
    }

    /**
     * Toggled on each long press of the logo. True means the debug text should be visible once the
     * current spin finishes.
     */
    boolean rotated = false;

    // 长按 logo 旋转并切换调试信息的显示
    @OnLongClick(R.id.app_logo)
    boolean onAppLogoLongClick(View v) {
        // Flip the flag first so the new state picks the spin direction: clockwise when showing,
        // counter-clockwise when hiding.
        rotated = !rotated;
        ObjectAnimator animator = ObjectAnimator.ofFloat(v, "rotation", 0f, 360f);
        if (!rotated)
            animator = ObjectAnimator.ofFloat(v, "rotation", 0f, -360f);

        animator.setDuration(1000L);
        animator.start();
        // The text is rebuilt and visibility is set only when the one-second spin ends, so the
        // panel changes after the animation and shows current values each time.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                StringBuilder builder = new StringBuilder();
                builder.append("当前环境：" + NetConfig.currentEnv.name() + "\n")
                       .append("服务器地址：" + NetConfig.currentEnv.host + "\n")
                       .append("build number：73\n")
                       .append("渠道：uc\n")
                       .append("bugly状态：" + Bugly.enable + "\n");

                UserInfo2 info2 = UserManager.getUserInfo(AppContext.getContext());
                // The IM login line appears only when a user is stored. With no user it is left
                // out of the text.
                if (info2 != null) {
                    builder.append("JMessage 状态：" + ImHelper.getInstance(info2.getUid()).isLoggedIn() + "\n");
                }

                String phoneInfo = "设备名称：" + android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL + "\n";
                builder.append(phoneInfo)
                       .append("系统版本：" + Build.VERSION.RELEASE);

                debugInfo.setText(builder.toString());

                debugInfo.setVisibility(rotated ? View.VISIBLE : View.GONE);
            }
        });
        // Returning true consumes the long press.
        return true;
    }

    @Override
    protected void injectDependencies() {
        ActivityComponent.builder().appComponent(getApplicationComponent2()).build().inject(this);
        // Attach only after inject() has filled the presenter field. Before that the field is
        // null.
        presenter.attachView(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        tvTitle.setText("设置");
        tvVersion.setText("2.6.3");
        // 未登陆的情况退出登录入口不显示
        if (UserManager.getUserInfo(this) == null) rlLogin.setVisibility(View.GONE);
        presenter.checkLoginState();
    }

    @Override
    protected void onAfterInit() {

    }

    @Override
    protected String getPageName() {
        return "设置";
    }

    @OnClick({ R.id.rl_about, R.id.rl_protocol, R.id.rl_logout })
    @Override
    public void onClick(View v) {
        // The base class sees the click before it is routed by view id.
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

    /**
     * presenter.logout() runs only from the confirm callback, so tapping the row by itself never
     * logs out.
     */
    public void showLogoutDialog() {
        BottomConfirmDialog.newInstance(this, 2)
                           .setConfirmListener(new ConfirmListener() {
                               @Override
                               public void onConfirm() {
                                   presenter.logout();
                               }
                           })
                           .show();
    }

    @Override
    public void hideLoginEntry() {
        rlLogin.setVisibility(View.GONE);
    }

    @Override
    public void showLoginEntry() {
        rlLogin.setVisibility(View.VISIBLE);
    }

    @Override
    public void goHome() {
        Intent intent = new Intent(this, HomeActivity.class);
        // The key "should_refresh" must match the name HomeActivity reads.
        intent.putExtra("should_refresh", true);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detach after super so the presenter drops its reference to this destroyed activity.
        presenter.detachView();
    }
}
