/*
 * Shows one news item by extending the article screen with a header image, title, subtitle,
 * author, an HTML lead in a WebView, and one related-news entry. parseIntent adds a
 * NewsDetailPresenter for the same article id, which feeds the NewsDetailView setters here.
 * loadData runs the base status load and then loadNewsDetail. Share and more need a loaded
 * article, and a failed load offers a retry through the empty layout. Result 521 is set on every
 * finish and stop.
 */
package com.lorbetro.ui.activity.impl.article;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorbetro.R;
import com.lorbetro.image.ImageLoader;
import com.lorbetro.model.beans.article.Article2;
import com.lorbetro.ui.activity.contract.NewsDetailPresenter;
import com.lorbetro.ui.widget.empty.EmptyLayout;
import com.lorbetro.ui.widget.webview.ArticleWebViewClient;
import com.lorbetro.ui.widget.webview.JavascriptInterface;

public class NewsDetailActivity extends BaseArticleActivity implements NewsDetailView {

    /**
     * Handles news content only. The base class's ArticlePresenter still handles like, favourite
     * and comment.
     */
    NewsDetailPresenter presenter;

    @BindView(R.id.detail_link_iv_header)
    SimpleDraweeView ivHeadImg;
    @BindView(R.id.detail_link_title_tv)
    TextView newsTitleTv;
    @BindView(R.id.detail_link_news_tv)
    TextView newsSubtitleTv;
    @BindView(R.id.detail_link_original_tv)
    TextView authorTv;
    @BindView(R.id.detail_news_wv)
    WebView newsLeadWebView;
    @BindView(R.id.content)
    EmptyLayout emptyLayout;

    @BindView(R.id.known_to_iv)
    SimpleDraweeView relateNewsImgIv;
    @BindView(R.id.tv_realte_news_title)
    TextView realteNewsTitleTv;
    @BindView(R.id.tv_realte_news_time)
    TextView relateNewsTimeTv;
    @BindView(R.id.known_to_what_tv)
    TextView relateNewsTagTv;


    @OnClick({R.id.detail_link_share_tv, R.id.btn_more})
    @Override
    public void onClick(View v) {
        // Back and comment are handled by the base first. The null check below then guards share
        // and more; back skips it and matches no case.
        super.onClick(v);
        if (v.getId() != R.id.btn_go_back && null == article) {
            showToast("加载中，请稍后");
            return;
        }
        switch (v.getId()) {
            case R.id.detail_link_share_tv:
                startActivity(presenter.getShareIntent());
                break;
            case R.id.btn_more:
                presenter.getMoreDialog().show();
                break;
        }
    }

    protected String getTitleString() {
        return "评论详情";
    }

    protected void parseIntent() {
        super.parseIntent();
        presenter = new NewsDetailPresenterImpl(this, articleId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_layout;
    }

    protected void setupViews(Bundle savedInstanceState) {
        super.setupViews(savedInstanceState);

        tvTitle.setText("资讯详情");

        initWebView();
        // The related-news tag is never shown on this screen.
        relateNewsTagTv.setVisibility(View.GONE);
    }

    protected void loadData() {
        // The status load goes through the base presenter, and the content load goes through this
        // class's presenter.
        super.loadData();
        presenter.loadNewsDetail();
    }

    @Override
    public String getPageName() {
        return "news_detail";
    }

    /**
     * Storing the item in the base field unlocks share, more, comment, like and favourite.
     */
    @Override
    public void setArticle(Article2 article) {
        this.article = article;
    }

    @Override
    public void setTitle(String title) {
        newsTitleTv.setText(title);
    }

    @Override
    public void setSubtitle(String subtitle) {
        newsSubtitleTv.setText(subtitle);
    }

    @Override
    public void setHeadImage(String headImg) {
        ImageLoader.load(ivHeadImg, headImg, R.dimen.space_12);
    }

    @Override
    public void setAuthor(String author) {
        authorTv.setText(author);
    }

    @Override
    public void setContentHtml(String html) {
        // With a null base URL, relative links in the html have nothing to resolve against.
        newsLeadWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    @Override
    public void setRelateImage(String imageUrl) {
        ImageLoader.load(relateNewsImgIv, imageUrl, R.dimen.space_12);
    }

    @Override
    public void setRelateTitle(String title) {
        realteNewsTitleTv.setText(title);
    }

    @Override
    public void setRelateTime(String time) {
        relateNewsTimeTv.setText(time);
    }

    /**
     * A failed load (isSuccess false) passes true to showNoInternet, and the retry listener calls
     * loadNewsDetail again.
     */
    @Override
    public void setLoadingState(boolean isSuccess) {
        emptyLayout.showNoInternet(!isSuccess, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadNewsDetail();
            }
        });
    }

    /**
     * JavaScript is enabled so the page can call the JavascriptInterface object, exposed under the
     * name "imagelistener".
     */
    private void initWebView() {
        newsLeadWebView.getSettings().setJavaScriptEnabled(true);
        newsLeadWebView.setWebViewClient(new ArticleWebViewClient());
        newsLeadWebView.addJavascriptInterface(new JavascriptInterface(this), "imagelistener");
    }

    @Override
    protected void onStop() {
        super.onStop();
        setResult(521);
    }

    @Override
    public void finish() {
        // setResult must come before super.finish for the caller to receive 521.
        setResult(521);
        super.finish();
    }

    /**
     * Both accessors return this activity itself.
     */
    @Override
    public Object getViewContext() {
        return asActivity();
    }

    public NewsDetailActivity asActivity() {
        return this;
    }

    @Override
    public BaseArticleActivity getArticleActivity() {
        return this;
    }

}
