/*
 * Interface the report list screen calls to load, page, retry and refresh articles, and to build
 * the Intent that opens one of them.
 */
package com.lorbetro.ui.fragment.contract;

import android.content.Intent;

import com.lorbetro.model.beans.article.ArticleReport;
import com.lorbetro.model.beans.event.ReportRefreshEvent;

import java.util.List;

public interface IReportListPresenter {

    void loadReports();

    void retryLoad();

    void refreshReports();

    void loadMoreReports();

    List<ArticleReport> getReports();

    /**
     * Lets the list stop asking for more pages once the end has been reached.
     */
    boolean hasNoMoreData();

    void onEvent(ReportRefreshEvent event);

    /**
     * position indexes the list from getReports. onEvent runs only while this object is registered
     * on EventBus.
     */
    Intent createReportIntent(int position);
}
