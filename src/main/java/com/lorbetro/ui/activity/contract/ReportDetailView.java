package com.lorbetro.ui.activity.contract;

import com.lorbetro.model.beans.article.Article;
import com.lorbetro.androidlib.ui.base.BaseView;
import com.lorbetro.ui.activity.impl.ReportDetailActivity;

/**
 * View for ReportDetailActivity. Each show method fills one article field, alongside the
 * no-internet state, the product list and its load-more row, and a link.
 */
public interface ReportDetailView extends BaseView<ReportDetailActivity> {
    void showArticle(Article data);

    void showNoInternet(boolean show);

    void setLoadMoreVisible(boolean visible);

    void showSubtitle(String subtitle);

    void showTag(String tag);

    void showReason(String reason);

    void showType(String type);

    void showCover(String cover);

    void showTime(String time);

    void showAuthor(String author);

    void showPublisher(String publisher);

    void refreshProductList();

    void showProductContainer();

    void showLink(String link);
}
