/*
 * Drives the news detail screen through NewsDetailView, inheriting the article id, model, comment
 * list and count from ArticlePresenter. requestNewsDetail fetches the item, converts it to
 * NewsDetail and fills the header and lead. Only then are the related item and comments requested.
 * Every async callback checks view for null, so results arriving after detachView are dropped.
 * getShareDialog reads news, so it relies on requestNewsDetail having succeeded first.
 */
package com.lorbetro.ui.article;

import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorbetro.androidlib.util.DateUtil;
import com.lorbetro.model.beans.article.Article;
import com.lorbetro.model.beans.article.Article2;
import com.lorbetro.model.beans.article.Comment;
import com.lorbetro.model.beans.article.NewsDetail;
import com.lorbetro.model.beans.share.ShareInfo;
import com.lorbetro.net.DefaultSubscriber;
import com.lorbetro.net.NetConfig;
import com.lorbetro.widget.dialog.ShareDialog;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Response;

/**
 * The news detail screen: the news item (GET articles/{id}) with its HTML lead, its first related
 * news and its comments, plus the bottom bar of ArticlePresenter.
 */
public class NewsDetailPresenter extends ArticlePresenter {
    /**
     * Wraps the lead HTML so the web view shows justified 17px text with images scaled to full
     * width; the content goes between HEAD and FOOT.
     */
    private static final String HTML_HEAD = "<html><head><meta http-equiv=\"content-type\" content=\"text/html;charset=utf-8\">"
            + "<style type=\"text/css\">body{text-align:justify;font-size:17px;color:#4d4d4d;line-height:27px;margin:0;padding:0;}"
            + "img{width:100%;height:auto;}p{margin:0px;padding:0px;}</style></head><body>";
    private static final String HTML_FOOT = "</body></html>";

    /** The value the comment dialog is opened with and hands back with the text. */
    public String commentDraft;
    private NewsDetailView view;
    private NewsDetail news;
    /**
     * Id of the first related item, set only when its load succeeds; getRelateNewsIntent returns
     * null until then.
     */
    private String relateId;

    @Inject
    public NewsDetailPresenter() {
    }

    public void attachView(NewsDetailView view) {
        this.view = view;
        attachArticleView(view);
    }

    public void detachView() {
        view = null;
        attachArticleView(null);
    }

    public void requestNewsDetail() {
        articleModel.loadNewsById(articleId, new DefaultSubscriber<Response<List<Article2>>>() {
            @Override
            public void onSuccess(Response<List<Article2>> response) {
                if (view == null) {
                    return;
                }
                // A failed HTTP status, a null body or an empty list all show the empty state;
                // otherwise the first element is taken as the item.
                if (!response.isSuccessful() || response.body() == null || response.body().isEmpty()) {
                    view.setEmptyState(true);
                    return;
                }
                view.setEmptyState(false);
                Gson gson = new Gson();
                // Round-trips the Article2 through JSON to build a NewsDetail from the same field
                // names, since the response is typed as Article2.
                news = gson.fromJson(gson.toJson(response.body().get(0)), NewsDetail.class);
                view.showNewsDetail(news);
                view.setNewsTitle(news.getTitle());
                view.setNewsSubtitle(news.getSubtitle());
                view.setAuthor(news.getAuthor());
                view.setHeadImage(news.getImg_uri());
                // A null or empty content leaves the lead unset rather than loading a blank page.
                if (!TextUtils.isEmpty(news.getContent())) {
                    view.setLeadHtml(HTML_HEAD + news.getContent() + HTML_FOOT);
                }
                // loadRelated reads news, so it must follow the assignment above.
                loadRelated();
                loadComments();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (view != null) {
                    view.setEmptyState(true);
                }
            }
        });
    }

    private void loadRelated() {
        if (news.getRelateds() == null || news.getRelateds().isEmpty()) {
            return;
        }
        // Only the first related id is fetched; any others are ignored.
        articleModel.loadNewsById(news.getRelateds().get(0), new DefaultSubscriber<Response<List<Article2>>>() {
            @Override
            public void onSuccess(Response<List<Article2>> response) {
                if (view == null || !response.isSuccessful() || response.body() == null || response.body().isEmpty()) {
                    return;
                }
                Article2 related = response.body().get(0);
                relateId = related.getId();
                view.setRelateNewsTitle(related.getTitle());
                // publish_time is in seconds; multiplying by 1000L in long arithmetic gives
                // milliseconds without int overflow, so 90 becomes 90000.
                view.setRelateNewsTime(DateUtil.formatDate(related.getPublish_time() * 1000L));
                view.setRelateNewsImage(related.getImg_uri());
            }
        });
    }

    @Override
    protected void onCommentsLoaded() {
        view.refreshComments();
        view.setCommentCount(commentCount);
        view.setShowAllButtonVisible(commentCount > 0);
        view.setCommentsVisible(true);
    }

    public List<Comment> getComments() {
        return comments;
    }

    public void reloadComments() {
        loadComments();
    }

    public void publishComment(String content, String targetId, String parentId) {
        submitComment(content, targetId, parentId);
    }

    public Intent getCommentListIntent(Article article) {
        return getCommentIntent(article);
    }

    /** The related news item, or null before it has loaded. */
    public Intent getRelateNewsIntent() {
        // Null tells the caller that the related item has not loaded or that the news has none.
        if (relateId == null) {
            return null;
        }
        Intent intent = new Intent(view.getBaseActivity(), NewsDetailActivity.class);
        intent.putExtra("article_id", relateId);
        return intent;
    }

    public ShareDialog getShareDialog() {
        ShareDialog dialog = new ShareDialog(view.getBaseActivity());
        // The share link is built from the base URL and news id, so id 42 gives baseUrl followed
        // by /news/article_42.
        String url = NetConfig.baseUrl + "/news/article_" + news.getId();
        dialog.setShareInfo(new ShareInfo(news.getImg_uri(), news.getTitle(), url, news.getSummary()));
        return dialog;
    }
}
