/*
 * Base for screens with a shared title bar. It binds the back, title, add, share and right views,
 * and sets this activity as the click listener for whichever of them the layout contains; back
 * finishes the screen. While the screen is resumed, it listens for the "ACTION_TOKEN_EXPIRED"
 * broadcast through a TokenBroadcastReceiver. shouldFinishWhenTokenExpired returns true by
 * default.
 */
package com.ixdanix.activity;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.app.core.activity.BaseActivity;
import com.lorbetro.R;
import com.ixdanix.receiver.TokenBroadcastReceiver;

public abstract class BaseImplActivity extends BaseActivity {
    // 返回键
    protected ImageView iv_back;
    // 标题
    protected TextView tv_title;
    // 添加键
    protected ImageView iv_add;
    protected TextView tvRight;
    // token过期的广播监听
    private BroadcastReceiver tokenBroadcastReceiver;
    // 分享按钮
    protected ImageView ivShare;

    @Override
    public void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A new receiver is registered on every resume and unregistered in onPause, so each
        // registration is paired with exactly one removal.
        tokenBroadcastReceiver = new TokenBroadcastReceiver(this);
        IntentFilter intentFilter = new IntentFilter("ACTION_TOKEN_EXPIRED");
        registerReceiver(tokenBroadcastReceiver, intentFilter);
    }

    @Override
    protected void onPause() {
        unregisterReceiver(tokenBroadcastReceiver);
        super.onPause();
    }

    /**
     * Any of these may be null when a layout lacks the id, which is why setListener checks each
     * one.
     */
    @Override
    protected void findViewbyId() {
        // 标题
        iv_back = (ImageView) finder.find(R.id.iv_back);
        tv_title = (TextView) finder.find(R.id.tv_title);
        iv_add = (ImageView) finder.find(R.id.iv_add);
        ivShare = (ImageView) findViewById(R.id.iv_share);
        tvRight = (TextView) findViewById(R.id.tv_right);
    }

    @Override
    protected void setListener() {
        if (iv_back != null)
            iv_back.setOnClickListener(this);
        if (iv_add != null)
            iv_add.setOnClickListener(this);
        if (ivShare != null) {
            ivShare.setOnClickListener(this);
        }
        if (tvRight != null) {
            tvRight.setOnClickListener(this);
        }

    }

    @Override
    public void onClick(View v) {
        // Only the back id is handled here; all other ids do nothing unless a subclass overrides
        // this method.
        switch (v.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            default:

                break;
        }
    }

    public boolean shouldFinishWhenTokenExpired() {
        return true;
    }

    /**
     * 提升用户体验 提示框
     */
    public void showOkToast(String name) {
        // Shows a centered short toast using the custom toast_ok layout, with the message set in
        // its tv_ok text view.
        Toast toast = Toast.makeText(getApplicationContext(), name, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        RelativeLayout toastView = (RelativeLayout) getLayoutInflater().inflate(R.layout.toast_ok, null);
        TextView tv_toast = (TextView) toastView.findViewById(R.id.tv_ok);
        tv_toast.setText(name);
        toast.setView(toastView);
        toast.show();
    }
}
