/*
 * Shows one web page whose title and address arrive as the intent extras "title" and "url".
 * initData sets the title, installs a web view client built with this activity, and then loads the
 * address. The activity implements LoadStateCallback, and these callbacks switch between the web
 * view, the base activity's loading indicator and a no-connection view.
 */
package com.lorbetro.ui.webactivity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.lorbetro.R;
import com.lorbetro.androidlib.util.Logger2;
import com.lorbetro.ui.base.LorbetroBaseActivity;
import com.lorbetro.widget.empty.EmptyLayout;
import com.lorbetro.widget.webview.ActivityWebViewClient;
import com.lorbetro.widget.webview.LoadStateCallback;
import com.lorbetro.widget.webview.MyWebview;

public class SimpleWebViewActivity extends LorbetroBaseActivity
        implements LoadStateCallback {
    @BindView(R.id.webview)
    MyWebview webview;
    @BindView(R.id.empty_layout_webview)
    EmptyLayout emptyLayoutWebview;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_webview_layout;
    }


    @Override
    protected void initView() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The client is installed before loadPageUrl, so the very first load already reports its
        // state to this activity.
        initViews(savedInstanceState);
        loadPageUrl();
    }

    protected void initViews(Bundle savedInstanceState) {

        String title = getIntent().getStringExtra("title");
        // tvTitle is not declared here and comes from the base activity.
        tvTitle.setText(title);

        webview.setWebViewClient(new ActivityWebViewClient(this));
    }

    @Override
    protected void initListeners() {

    }

    protected void loadPageUrl() {
        String url = getIntent().getStringExtra("url");
        webview.loadUrl(url);
        Logger2.log("load url : " + url);
    }

    @Override
    protected String getPageName() {
        return "\u7eafWebView";
    }

    @Override
    public void showEmptyState(boolean show) {
        // The retry listener, which reloads the current page, is handed over whether the empty
        // view is being shown or hidden.
        emptyLayoutWebview.showNoInternetView(show, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webview.reload();
            }
        });
        if (show) {
            webview.setVisibility(View.GONE);
        } else {
            webview.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void setLoadingState(boolean isLoading) {
        // True hides the web view during loading; false only hides the indicator and does not
        // touch the web view's visibility.
        if (isLoading) {
            showLoading();
            webview.setVisibility(View.GONE);
        } else {
            hideLoading();
        }
    }
}
