/*
 * The report detail screen's contract with ReportDetailPresenter. It covers header setters,
 * related report and product list controls, the comment section and the empty state, and narrows
 * getBaseActivity to BaseArticleActivity.
 */
package com.lorbetro.ui.article;

import com.lorbetro.model.beans.article.Article;

/**
 * The report detail screen as ReportDetailPresenter fills it.
 */
public interface ReportDetailView extends ArticleView {
    BaseArticleActivity getBaseActivity();

    Object getSelfObject();

    void setArticle(Article article);

    void setReportTitle(String title);

    void setReportSubtitle(String reportSubtitle);

    void setAuthor(String author);

    void setSummary(String summary);

    void setReportTime(String time);

    void setHeadImage(String url);

    void setRelateReportTitle(String title);

    void setRelateReportTime(String time);

    void setRelateReportImage(String url);

    void setRelateShowAllVisible(boolean visible);

    void refreshRelateProducts();

    void showRelateProducts();

    /**
     * The presenter passes true when loading failed, whatever the parameter name suggests.
     */
    void setEmptyState(boolean loaded);

    void refreshComments();

    void setCommentCount(int count);

    void setShowAllCommentsVisible(boolean visible);

    void setCommentsEmpty(boolean empty);

    void setCommentsVisible(boolean visible);
}
