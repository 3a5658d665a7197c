/*
 * Agreement page that sets its title and loads a bundled HTML asset into a WebView. The base
 * activity's initView, initData and initListeners forward to initInjector, initViews and loadData.
 */
package com.lorbetro.ui.me;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;

import com.lorbetro.R;
import com.lorbetro.ui.base.LorbetroBaseActivity;

public class ProtocolActivity extends LorbetroBaseActivity {
    @BindView(R.id.webview_protocol)
    WebView webview;

    protected void initInjector() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_protocol;
    }

    protected void initViews(Bundle savedInstanceState) {
        tvTitle.setText("Acme协议");
    }

    protected void loadData() {
        webview.loadUrl("file:///android_asset/protocol.html");
    }



    @Override
    protected String getPageName() {
        return "使用协议";
    }

    @Override
    protected void initView() {
        initInjector();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initViews(savedInstanceState);
    }

    @Override
    protected void initListeners() {
        loadData();
    }
}
