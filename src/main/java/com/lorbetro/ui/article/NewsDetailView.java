/*
 * The news detail screen's contract with NewsDetailPresenter. It narrows getBaseActivity to
 * BaseArticleActivity and adds setters for the header, HTML lead, related item, comments and empty
 * state.
 */
package com.lorbetro.ui.article;

import com.lorbetro.model.beans.article.NewsDetail;

/**
 * The news detail screen as NewsDetailPresenter fills it.
 */
public interface NewsDetailView extends ArticleView {
    BaseArticleActivity getBaseActivity();

    Object getSelfObject();

    void showNewsDetail(NewsDetail detail);

    void setNewsTitle(String title);

    void setNewsSubtitle(String subtitle);

    void setHeadImage(String imageUri);

    void setAuthor(String author);

    void setLeadHtml(String leadHtml);

    void setRelateNewsImage(String imageUri);

    void setRelateNewsTitle(String relateNewsTitle);

    void setRelateNewsTime(String time);

    void setEmptyState(boolean visible);

    void refreshComments();

    void setShowAllButtonVisible(boolean visible);

    void setCommentsEnabled(boolean enabled);

    void setCommentsVisible(boolean visible);

    /**
     * This int overload sits beside the inherited setCommentCount(String); the presenter passes
     * its int count here.
     */
    void setCommentCount(int commentCount);
}
