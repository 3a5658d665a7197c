/*
 * Shows the usage agreement. The base activity inflates the layout named by getLayoutId, initData
 * sets the title text, and initListeners points the bound WebView at an HTML page packaged with
 * the app.
 */
package com.lorbetro.ui.activity.impl;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;

import com.lorbetro.R;

/**
 * 用户使用协议
 */
public class ProtocolActivity extends LorbetroBaseActivity {

    @BindView(R.id.wv_protocol)
    WebView webview;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_protocol;
    }
    @Override
    protected void initData(Bundle savedInstanceState) {
        tvTitle.setText("悦禾协议");
    }
    @Override
    protected void initView() {
    }

    @Override
    protected void initListeners() {
        webview.loadUrl("file:///android_asset/protocol.html");
    }
}
