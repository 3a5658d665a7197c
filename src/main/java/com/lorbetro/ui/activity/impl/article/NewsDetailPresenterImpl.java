/*
 * Loads a news item by id, sends its fields and HTML body to the view, then loads the first
 * related item as a preview. The news field stays null until the first usable answer, and
 * getNewsUrl, getShareIntent and getMoreDialog all read it. They must therefore be called only
 * after loadNewsDetail has delivered. The loading state is reported true for a usable answer and
 * false for an empty, unsuccessful or failed one.
 */
package com.lorbetro.ui.activity.impl.article;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;

import com.lorbetro.androidlib.util.DateUtil;
import com.lorbetro.model.beans.article.Article2;
import com.lorbetro.model.beans.e.ShareItem;
import com.lorbetro.model.impl.ArticleRemoteModel;
import com.lorbetro.net.DefaultSubscriber;
import com.lorbetro.net.NetConfig;
import com.lorbetro.ui.activity.contract.NewsDetailPresenter;
import com.lorbetro.ui.widget.dialog.ShareDialog;

import java.util.List;

import retrofit2.Response;

/**
 * A news item's detail (GET articles/{id}) with its HTML content and first related news; sharing
 * sends the news page's link.
 */
public class NewsDetailPresenterImpl implements NewsDetailPresenter {
    /**
     * Wraps the article body in a full page with UTF-8, justified text and images scaled to the
     * page width, so bare HTML fragments render the same way.
     */
    private static final String HTML_HEAD = "<html><head><meta http-equiv=\"content-type\" content=\"text/html;charset=utf-8\">"
            + "<style type=\"text/css\">body{text-align:justify;font-size:17px;color:#4d4d4d;line-height:27px;margin:0;padding:0;}"
            + "img{width:100%;height:auto;}p{margin:0px;padding:0px;}</style></head><body>";
    private static final String HTML_FOOT = "</body></html>";

    private final NewsDetailView view;
    private final String articleId;
    private final ArticleRemoteModel articleModel = new ArticleRemoteModel();
    private Article2 news;

    public NewsDetailPresenterImpl(NewsDetailView view, String articleId) {
        this.view = view;
        this.articleId = articleId;
    }

    @Override
    public void loadNewsDetail() {
        articleModel.loadNewsById(articleId, new DefaultSubscriber<Response<List<Article2>>>() {
            @Override
            public void onSuccess(Response<List<Article2>> response) {
                // A non-2xx answer, a null body and an empty list all count as a failed load; only
                // the first element is used.
                if (!response.isSuccessful() || response.body() == null || response.body().isEmpty()) {
                    view.setLoadingState(false);
                    return;
                }
                view.setLoadingState(true);
                news = response.body().get(0);
                view.setArticle(news);
                view.setTitle(news.getTitle());
                view.setSubtitle(news.getSubtitle());
                view.setAuthor(news.getAuthor());
                view.setHeadImage(news.getImg_uri());
                // Empty content leaves the body unset rather than loading an empty page.
                if (!TextUtils.isEmpty(news.getContent())) {
                    view.setContentHtml(HTML_HEAD + news.getContent() + HTML_FOOT);
                }
                // Chained after news is assigned, because loadRelated reads news.
                loadRelated();
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                view.setLoadingState(false);
            }
        });
    }

    private void loadRelated() {
        // With no related ids, no preview request is made.
        if (news.getRelateds() == null || news.getRelateds().isEmpty()) {
            return;
        }
        articleModel.loadNewsById(news.getRelateds().get(0), new DefaultSubscriber<Response<List<Article2>>>() {
            @Override
            public void onSuccess(Response<List<Article2>> response) {
                // An unusable answer leaves the related preview untouched.
                if (!response.isSuccessful() || response.body() == null || response.body().isEmpty()) {
                    return;
                }
                Article2 related = response.body().get(0);
                view.setRelateTitle(related.getTitle());
                // The 1000L literal makes the product a long, so a value like 1500000000 becomes
                // 1500000000000 without int overflow.
                view.setRelateTime(DateUtil.formatDate(related.getPublish_time() * 1000L));
                view.setRelateImage(related.getImg_uri());
            }
        });
    }

    private String getNewsUrl() {
        // For example, id 42 gives baseUrl followed by /news/article_42.
        return NetConfig.baseUrl + "/news/article_" + news.getId();
    }

    /** Shares the news title and page link through the system's share sheet. */
    @Override
    public Intent getShareIntent() {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, news.getTitle());
        send.putExtra(Intent.EXTRA_TEXT, news.getTitle() + " " + getNewsUrl());
        // createChooser shows the app picker every time, even if the user has set a default share
        // target.
        return Intent.createChooser(send, "分享");
    }

    /** The share sheet of the app's share platforms. */
    @Override
    public Dialog getMoreDialog() {
        ShareDialog dialog = new ShareDialog(view.getArticleActivity());
        // The dialog gets the image, title, page link and summary, so news must already be loaded.
        dialog.setContent(new ShareItem(news.getImg_uri(), news.getTitle(), getNewsUrl(), news.getSummary()));
        return dialog;
    }
}
