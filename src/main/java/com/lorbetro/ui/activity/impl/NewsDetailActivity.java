/*
 * Shows one news article: a header image, three text views, an HTML lead section in a WebView, and
 * a related-news block. A NewsDetailPresenter fills these through the NewsDetailView callbacks.
 * initView creates the presenter with the inherited articleId. initListeners then calls
 * presenter.share(), which is also the call the no-network retry makes. showArticle stores the
 * loaded article in the inherited article field, and onClick checks that field before acting.
 * finish and onStop both set result code 521 for the caller.
 */
package com.lorbetro.ui.activity.impl;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorbetro.R;
import com.lorbetro.manager.ImageLoader;
import com.lorbetro.model.beans.article.Article2;
import com.lorbetro.ui.activity.contract.NewsDetailView;
import com.lorbetro.ui.activity.contract.ShareView;
import com.lorbetro.ui.widget.empty.EmptyLayout;
import com.lorbetro.ui.widget.webview.ArticleWebViewClient;
import com.lorbetro.ui.widget.webview.JavascriptInterface;

/**
 * 资讯详情信息
 */

public class NewsDetailActivity extends BaseArticleActivity implements NewsDetailView {

    @BindView(R.id.ivHeadImg)
    SimpleDraweeView ivHeadImg;

    @BindView(R.id.newsTitleTv)
    TextView newsTitleTv;

    @BindView(R.id.newsSubtitleTv)
    TextView newsSubtitleTv;

    @BindView(R.id.authorTv)
    TextView authorTv;

    @BindView(R.id.newsLeadWebView)
    WebView newsLeadWebView;

    @BindView(R.id.layout_empty)
    EmptyLayout emptyLayout;

    @BindView(R.id.relateNewsImgIv)
    SimpleDraweeView relateNewsImgIv;

    @BindView(R.id.realteNewsTitleTv)
    TextView realteNewsTitleTv;

    @BindView(R.id.relateNewsTimeTv)
    TextView relateNewsTimeTv;

    @BindView(R.id.relateNewsTagTv)
    TextView relateNewsTagTv;

    ShareView presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        tvTitle.setText("资讯详情");

        setupWebView();
        // This view stays hidden; showTag writes into relateNewsTimeTv, not here.
        relateNewsTagTv.setVisibility(View.GONE);

    }

    @OnClick({ R.id.ll_relate_content, R.id.iv_share})
    @Override
    public void onClick(View view) {
        // The base class handles the click first, which is why iv_back is exempted from the
        // loading check below.
        super.onClick(view);

        // Everything except the back button waits until the article has loaded
        if (view.getId() != R.id.iv_back && article == null) {
            showToast("加载中，请稍后");
            return;
        }

        // ll_relate_content starts the presenter's share intent, and iv_share shows its share
        // dialog.
        switch (view.getId()) {
            case R.id.ll_relate_content:
                startActivity(presenter.getShareIntent());

                break;
            case R.id.iv_share:
                presenter.getShareDialog().show();

                break;
            default:
                break;
        }

    }

    @Override
    protected void initView() {
        super.initView();
        presenter = new NewsDetailPresenter(this,articleId);
    }

    @Override
    public void finish() {
        // setResult must come before super.finish() for the code to reach the calling activity.
        setResult(521);
        super.finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        setResult(521);
    }

    @Override
    public void showSummary(String summary) {
        // The summary string goes into the title view.
        newsTitleTv.setText(summary);

    }

    @Override
    public void showCover(String url) {
        // The string is loaded as HTML markup, not fetched as a URL; with a null base URL,
        // relative links in it resolve against nothing.
        newsLeadWebView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);

    }

    @Override
    public void showAuthor(String author) {
        newsSubtitleTv.setText(author);

    }

    @Override
    public void showLink(String link) {
        realteNewsTitleTv.setText(link);

    }

    @Override
    public void showTag(String tag) {
        relateNewsTimeTv.setText(tag);

    }


    @Override
    public void setLoading2(boolean flag) {
        // When flag is true, the no-network overlay shows, and tapping it calls presenter.share()
        // again.
        emptyLayout.showNoInternet(flag, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NewsDetailActivity.this.presenter.share();

            }
        });

    }

    public NewsDetailActivity getSelf() {
        return this;
    }

    @Override
    public Object getPresenter() {
        return getSelf();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        presenter.share();

    }

    @Override
    public BaseArticleActivity getHostActivity() {
        return getSelf();
    }

    @Override
    public void showSource2(String source) {
        // The source string is used as an image URI for the related-news thumbnail, with the
        // default avatar as placeholder.
        ImageLoader.loadThumbnail(relateNewsImgIv, source, R.drawable.bg_default_avatar);
    }

    @Override
    public void showDate(String date) {
        // The date string is used as an image URI for the header image ivHeadImg.
        ImageLoader.loadThumbnail(ivHeadImg, date, R.drawable.bg_default_avatar);
    }

    @Override
    public void showContent(String content) {
        authorTv.setText(content);
    }

    @Override
    public void showArticle(Article2 article) {
        this.article = article;

    }

    /**
     * Runs from initData, before any HTML is loaded. JavaScript is enabled so page scripts can
     * call the JavascriptInterface, which is exposed to them under the name imagelistener.
     */
    private void setupWebView() {
        newsLeadWebView.getSettings().setJavaScriptEnabled(true);

        newsLeadWebView.setWebViewClient(new ArticleWebViewClient());
        newsLeadWebView.addJavascriptInterface(new JavascriptInterface(this), "imagelistener");
    }

}
