/*
 * View contract for a list of ArticleReport items: paging footer state, a redraw, a separate
 * no-more-data signal, the refresh spinner and a no-internet state.
 */
package com.lorbetro.ui.fragment.contract;

import com.lorbetro.androidlib.ui.fragment.FragmentHost;
import com.lorbetro.model.beans.article.ArticleReport;

import java.util.List;

public interface ReportListView extends FragmentHost {

    void setLoadMoreState(int stateType);

    void notifyDataChanged();

    void showNoMoreData();

    void showReports(List<ArticleReport> articleReports);

    void setRefreshing(boolean refreshing);

    void showNoInternet(boolean show);
}
