/*
 * Settings screen with about, protocol and logout rows. process() shows a fixed version string and
 * hides the logout row when UsrUtil.getUsr returns null. The about and protocol rows open their
 * own screens. Logout clears all stored user info and opens HomeActivity with should_refresh set,
 * so home reloads in the logged-out state.
 */
package com.ixdanix.activity.me;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorbetro.R;
import com.ixdanix.activity.BaseImplActivity;
import com.lorbetro.ui.activity.impl.HomeActivity;
import com.lorbetro.ui.activity.impl.AboutActivity;
import com.ixdanix.model.user.User;
import com.ixdanix.util.UsrUtil;

public class SettingActivity extends BaseImplActivity {

    private RelativeLayout rlAbout;
    private RelativeLayout rlProtocol;
    private RelativeLayout rlLogin;
    private TextView tvVersion;

    @Override
    public String getActiviyName() {
        return "SettingActivity";
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void process() {
        tv_title.setText("设置");
        // The version shown is a string literal, not read from the installed package.
        tvVersion.setText("1.6.0");

        // Stored user info decides whether logout is offered: null hides the row and any user
        // shows it.
        User user = UsrUtil.getUsr(this);
        if (user == null) {
            rlLogin.setVisibility(View.GONE);
        } else {
            rlLogin.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_setting;
    }

    @Override
    protected void findViewbyId() {
        super.findViewbyId();
        rlAbout = (RelativeLayout) findViewById(R.id.rl_about);
        rlProtocol = (RelativeLayout) findViewById(R.id.rl_protocol);
        rlLogin = (RelativeLayout) findViewById(R.id.rl_login);
        tvVersion = (TextView) findViewById(R.id.tv_version);
    }

    @Override
    protected void setListener() {
        super.setListener();
        rlAbout.setOnClickListener(this);
        rlProtocol.setOnClickListener(this);
        rlLogin.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_about:
                // The same inherited intent object is given a new target for each row, so extras
                // put on it earlier stay attached.
                intent.setClass(this, AboutActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_protocol:
                intent.setClass(this, ProtocolActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_login:
                // Stored user info is cleared before HomeActivity starts, so its refresh sees no
                // logged-in user.
                UsrUtil.cleanAllUsrInfo(this);
                //直接退出登录，返回主页
                intent.putExtra("should_refresh", true);
                intent.setClass(this, HomeActivity.class);
                startActivity(intent);
                break;
        }
    }
}
