/*
 * Callbacks ReportDetailPresenterImpl uses to fill a report screen: header fields and image, the
 * related report, the product list controls and the empty layout.
 */
package com.lorbetro.ui.activity.impl.article;

import com.lorbetro.model.beans.article.Article;

/**
 * The report detail screen of this version as ReportDetailPresenterImpl fills it.
 */
public interface ReportDetailView {
    BaseArticleActivity getBaseActivity();

    Object getViewContext();

    String getPageName();

    void setArticle(Article article);

    void setReportTitle(String title);

    void setReportSubtitle(String subtitle);

    void setAuthor(String author);

    void setSummary(String summary);

    void setReportTime(String reportTime);

    void showHeadImage(String headImg);

    void setRelateReportTitle(String relateReportTitle);

    void setRelateReportTime(String relateReportTime);

    void showRelateReportImage(String url);

    void setLoadMoreVisible(boolean visible);

    void refreshProductList();

    void showProductContainer();

    /**
     * loadflag is true when the report loaded and false when the call failed or returned nothing,
     * as ReportDetailPresenterImpl passes it.
     */
    void showEmptyLayout(boolean loadflag);
}
