/*
 * Shows a topic page in a web view and lets the user share it. initView reads the url and title
 * extras and creates the presenter. initData shows the title, reveals the share button and
 * configures the web view, and initListeners then loads the url. Pages can call a JavaScript
 * interface named app. The JSON it receives is parsed into the article, and the article's title is
 * posted to the main thread for display. The share button builds share info from that article when
 * one exists and from fixed defaults otherwise.
 */
package com.lorbetro.ui.activity.impl;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lorbetro.R;
import com.lorbetro.config.Constants;
import com.lorbetro.androidlib.util.LogUtil;
import com.lorbetro.model.beans.article.Article2;
import com.lorbetro.model.beans.share.ShareInfo;
import com.lorbetro.net.js.JsBridge;
import com.lorbetro.net.js.JsCallback;
import com.lorbetro.ui.activity.contract.TopicPresenter;
import com.lorbetro.ui.activity.contract.TopicView;
import com.lorbetro.ui.widget.dialog.ShareDialog;
import com.lorbetro.ui.widget.empty.EmptyLayout;
import com.lorbetro.ui.widget.webview.LorbetroWebChromeClient;
import com.lorbetro.ui.widget.webview.LorbetroWebViewClient;

/**
 * 专题页
 */
public class TopicActivity extends LorbetroBaseActivity implements TopicView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.empty_layout_webview)
    EmptyLayout emptyLayoutWebview;

    private TopicPresenter presenter;
    /**
     * 页面链接
     */
    private String url;

    /**
     * 页面标题
     */
    String title;

    /**
     * Set by ArticleJsonCallback and read by the share click. It stays null until a page sends
     * JSON that parses.
     */
    Article2 article;

    protected String getPageTitle() {
        return "Web页面";
    }

    @Override
    protected void initView() {
        presenter = new TopicPresenterImpl(this);
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview_simple;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        tvTitle.setText(title);

        ivShare.setVisibility(View.VISIBLE);

        setupWebView();
    }


    private void setupWebView() {
        // Appends an app marker to the default user agent, as the plain web view screen does.
        String UA = webView.getSettings().getUserAgentString();
        UA += " lorbetro-app";
        webView.getSettings().setUserAgentString(UA);
        webView.getSettings().setJavaScriptEnabled(true);

        webView.setWebViewClient(new LorbetroWebViewClient(this));
        webView.setWebChromeClient(new LorbetroWebChromeClient());

        // 设置JavaScript接口
        JsBridge jsBridge = new JsBridge(new ArticleJsonCallback(this));
        // Exposes the bridge to page scripts as the object named app. The bridge is built around
        // ArticleJsonCallback, which parses the JSON it is given.
        webView.addJavascriptInterface(jsBridge, "app");
    }

    @Override
    protected void initListeners() {
        loadUrl(url);
    }

    public void loadUrl(String url) {
        LogUtil.debug("url = " + url);
        webView.loadUrl(url);
    }

    /**
     * A no-argument Handler binds to the looper of the thread that creates it. Because the field
     * is static, that thread is the one that first loads this class.
     */
    private static final Handler mainHandler = new Handler();

    @UiThread
    public void showTitleOnMainThread(final String title) {
        mainHandler.post(new ShowTitleAction(this, title));
    }

    @Override
    public void showLoading(boolean isLoading) {
        // Hands showNoInternet the flag and a fresh reload listener, and hides the web view while
        // loading is true.
        emptyLayoutWebview.showNoInternet(isLoading, new ReloadClickListener(this));
        if (isLoading) {
            webView.setVisibility(View.GONE);
        } else {
            webView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadingStateChanged(boolean isLoading) {
        // Hides the web view when loading starts; only showLoading(false) shows it again.
        if (isLoading) {
            showLoading();
            webView.setVisibility(View.GONE);
        } else {
            hideLoading();
        }
    }

    @Override
    public TopicActivity getActivity() {
        return TopicActivity.this;
    }

    @OnClick(R.id.iv_share)
    public void onClick() {
        String imgUrl;
        // Uses the article's icon, passed through Constants.buildUrl, when an article with an icon
        // exists; otherwise it uses a fixed default image.
        if (null != article && null != article.getIcon()) {
            imgUrl = Constants.buildUrl(article.getIcon());
        } else {
            // 默认图标
            imgUrl = "https://www.shop.example/images/logo3.png";
        }

        LogUtil.debug("imgUrl: " + imgUrl);

        // Reads the title from the text view, so the share shows any title the page sent once
        // ShowTitleAction has run.
        String title = tvTitle.getText().toString();

        String desc;
        // For example, a describe value of "X" gives "X - 示例专题。"; with no article or no describe,
        // the fixed text is used.
        if (article != null && article.getDescribe() != null) {
            desc = article.getDescribe() + " - 示例专题。";
        } else {
            desc = "示例专题 。";
        }
        ShareDialog dialog = new ShareDialog(this);
        // The share link is always the url from the intent, even after the page has navigated
        // elsewhere.
        ShareInfo shareInfo = new ShareInfo(imgUrl, title, url, desc);
        // The Weibo text is built from the same title and url.
        String shareDesc = Constants.buildShareText(title, url);
        shareInfo.setWeiboDetails(shareDesc);
        dialog.setContent(shareInfo);
        dialog.show();
    }

    static class ArticleJsonCallback implements JsCallback {
        ArticleJsonCallback(TopicActivity activity) {
            this.activity = activity;
        }

        final TopicActivity activity;

        @Override
        public void onReceive(String json) {
            Gson gson = new Gson();
            try {
                // Any parse exception, or a null result that makes getTitle throw, ends in the
                // catch. The title is therefore shown only when parsing gives an article whose
                // title is not null.
                activity.article = gson.fromJson(json, Article2.class);
                activity.title = activity.article.getTitle();
                if (null != activity.article && null != activity.title) {
                    LogUtil.debug("setTitle " + activity.title);
                    activity.showTitleOnMainThread(activity.title);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs on the handler's thread and writes the title that was captured when the action was
     * posted.
     */
    static class ShowTitleAction implements Runnable {
        ShowTitleAction(TopicActivity activity, String text) {
            this.activity = activity;
            this.text = text;
        }

        final TopicActivity activity;

        final String text;

        @Override
        public void run() {
            activity.tvTitle.setText(text);
        }
    }

    /**
     * Reloads the page currently in the activity's web view.
     */
    static class ReloadClickListener implements View.OnClickListener {
        ReloadClickListener(TopicActivity activity) {
            this.activity = activity;
        }

        final TopicActivity activity;

        @Override
        public void onClick(View v) {
            // 重新加载
            activity.webView.reload();
        }
    }
}
