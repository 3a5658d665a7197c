/*
 * Displays a web page in a WebView, taking its url and starting title from the launching intent,
 * and lets the user share it. When a page finishes loading, script is run in it. The page answers
 * through the JsBridge registered as "app", whose callback parses the JSON into an ArticleDetail
 * and updates the title. The share button builds its content from that article and the displayed
 * title. The hooks run the steps: initView() injects and reads the intent, initData(Bundle)
 * configures the views, and initListeners loads the url.
 */
package com.lorbetro.ui.article;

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
import com.lorbetro.androidlib.util.LogUtil;
import com.lorbetro.config.Constants;
import com.lorbetro.model.beans.article.ArticleDetail;
import com.lorbetro.model.beans.share.ShareInfo;
import com.lorbetro.net.js.JsBridge;
import com.lorbetro.net.js.JsCallback;
import com.lorbetro.ui.base.LorbetroBaseActivity;
import com.lorbetro.widget.dialog.ShareDialog;
import com.lorbetro.widget.empty.EmptyLayout;
import com.lorbetro.widget.webview.ActivityWebViewClient;
import com.lorbetro.widget.webview.DefaultWebChromeClient;
import com.lorbetro.widget.webview.MyWebview;

import javax.inject.Inject;

/**
 * 文件描述：Web界面Activity
 */
public class TopicActivity extends LorbetroBaseActivity implements TopicView {

    /**
     * Set once from the intent. It is also the link in the share content, no matter where the
     * WebView has navigated since.
     */
    private String url;

    @Inject
    TopicPresenter presenter;

    @BindView(R.id.webView)
    MyWebview webView;

    @BindView(R.id.emptyLayout_webview)
    EmptyLayout emptyLayoutWebview;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    /**
     * article and title are rewritten by the bridge callback and read by onClick. title starts as
     * the intent extra.
     */
    ArticleDetail article;
    String title;
    /**
     * Static, and created with the looper of the thread that loads the class. setTitleAsync posts
     * through it.
     */
    private static final Handler uiHandler = new Handler();

    @Override
    public Object getActivityRef() {
        return getSelf();
    }

    @Override
    protected String getPageName() {
        return "Web页面";
    }

    protected void initData() {
        DaggerComponentFactory.builder().applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        presenter.attachView(this);
        // Either extra may be absent, which leaves url or title null.
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_topic;
    }

    protected void initView(Bundle savedInstanceState) {
        // Relies on initData() having already filled title from the intent.
        tvTitle.setText(title);
        ivShare.setVisibility(View.VISIBLE);
        initWebView();
    }

    //配置webview
    private void initWebView() {
        webView.setWebViewClient(new ActivityWebViewClient(this) {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                //页面加载完成后执行JS，让网页回传数据
                String jsCodes = buildJsCall("receiveData", "generateJSONForApp");
                LogUtil.debug(jsCodes);
                // This runs for every finished page, including links followed inside the WebView,
                // so each new page is queried again.
                view.loadUrl(jsCodes);
            }
        });
        webView.setWebChromeClient(new DefaultWebChromeClient());

        //接收网页回传的专题数据
        JsBridge jsBridge = new JsBridge(new JsCallback() {
            @Override
            public void onReceive(String data) {
                Gson gson = new Gson();
                try {
                    // If parsing throws, article is not reassigned and the exception is only
                    // printed, so the previous article stays in place.
                    article = gson.fromJson(data, ArticleDetail.class);
                    title = article.getTitle();
                    if (article != null && title != null) {
                        LogUtil.debug("setTitle " + title);
                        // JavascriptInterface calls arrive off the UI thread, which is why the
                        // title goes through setTitleAsync rather than straight to the TextView.
                        setTitleAsync(title);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        //app js交互
        webView.addJavascriptInterface(jsBridge, "app");
    }

    protected void loadData() {
        loadUrl(url);
    }

    public void loadUrl(String url) {
        LogUtil.debug("url = " + url);
        webView.loadUrl(url);
    }

    @UiThread
    public void setTitleAsync(final String title) {
        // Defers the TextView update to uiHandler's thread. The final title parameter lets the
        // Runnable capture it.
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                tvTitle.setText(title);
            }
        });
    }

    @Override
    public void showEmptyState(boolean isVisible) {
        emptyLayoutWebview.showNoInternetView(isVisible, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reloads the WebView's current page, not necessarily the original url.
                webView.reload();
            }
        });
        // The WebView is hidden while the empty view shows and restored when it hides.
        if (isVisible) {
            webView.setVisibility(View.GONE);
        } else {
            webView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setProgressVisible(boolean isVisible) {
        if (isVisible) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    public TopicActivity getSelf() {
        return this;
    }

    @OnClick(R.id.ivShare)
    public void onClick() {
        String imgUrl;
        // Uses a fixed logo when no article or icon has been received. Otherwise
        // Constants.buildUrl turns the icon value into the image address.
        if (article != null && article.getIcon() != null) {
            imgUrl = Constants.buildUrl(article.getIcon());
        } else {
            imgUrl = "https://cdn.example/app_logo.png";
        }
        LogUtil.debug("imgUrl: " + imgUrl);
        // Read from the TextView, so it reflects a title delivered by the page, or the intent
        // title if none arrived.
        String title = tvTitle.getText().toString();
        String summary;
        if (article != null && article.getDescribe() != null) {
            summary = article.getDescribe() + " - 示例专题。";
        } else {
            summary = "示例专题 。";
        }
        ShareDialog shareDialog = new ShareDialog(this);
        // The shared link is always the intent url.
        ShareInfo shareInfo = new ShareInfo(imgUrl, title, url, summary);
        shareInfo.setWeiboDetails(Constants.buildShareText(title, url));
        shareDialog.setShareInfo(shareInfo);
        shareDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    protected void initView() {
        initData();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initView(savedInstanceState);
    }

    @Override
    protected void initListeners() {
        loadData();
    }
}
