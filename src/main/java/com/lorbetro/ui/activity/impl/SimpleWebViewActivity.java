/*
 * Shows one web page whose title and address come from the title and url extras of the launching
 * intent. initData sets the title, appends an app marker to the user agent, enables JavaScript and
 * installs a client that is given this activity as its state listener. initListeners then loads
 * the page, so that setup comes before loading. showLoading swaps a no-internet view with a reload
 * action in place of the web view. onLoadingStateChanged switches the base screen's loading
 * indicator.
 */
package com.lorbetro.ui.activity.impl;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;

import com.lorbetro.R;
import com.lorbetro.ui.widget.empty.EmptyLayout;
import com.lorbetro.ui.widget.webview.LorbetroWebViewClient;
import com.lorbetro.ui.widget.webview.WebViewStateListener;

public class SimpleWebViewActivity extends LorbetroBaseActivity implements WebViewStateListener {

    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.empty_layout_webview)
    EmptyLayout emptyLayoutWebview;

    protected String getPageTitle() {
        return "纯WebView";
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview_simple;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("title");
        tvTitle.setText(title);


        // Appending keeps the default user agent string and adds the marker after it, separated by
        // a space.
        String UA = webview.getSettings().getUserAgentString();
        UA += " lorbetro-app";
        webview.getSettings().setUserAgentString(UA);
        webview.getSettings().setJavaScriptEnabled(true);

        webview.setWebViewClient(new LorbetroWebViewClient(this));
    }

    @Override
    protected void initListeners() {
        String url = getIntent().getStringExtra("url");
        // getStringExtra returns null when the extra is absent.
        webview.loadUrl(url);
    }


    @Override
    public void showLoading(boolean isLoading) {
        // Each call hands showNoInternet the flag and a new reload listener. The web view is
        // hidden while the flag is true.
        emptyLayoutWebview.showNoInternet(isLoading, new ReloadClickListener(this));
        if (isLoading) {
            webview.setVisibility(View.GONE);
        } else {
            webview.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadingStateChanged(boolean isLoading) {
        // Hides the web view when loading starts but does not show it again when loading ends;
        // only showLoading(false) makes it visible.
        if (isLoading) {
            showLoading();
            webview.setVisibility(View.GONE);
        } else {
            hideLoading();
        }
    }

    /**
     * Reloads the page currently in the activity's web view.
     */
    static class ReloadClickListener implements View.OnClickListener {
        ReloadClickListener(SimpleWebViewActivity activity) {
            this.activity = activity;
        }

        final SimpleWebViewActivity activity;

        @Override
        public void onClick(View view) {
            // 重新加载
            activity.webview.reload();
        }
    }
}
