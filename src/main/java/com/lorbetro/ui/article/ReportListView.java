/*
 * Callbacks for the report list: single-row and whole-list redraws, footer state, refresh spinner
 * and empty state.
 */
package com.lorbetro.ui.article;

/**
 * The report list as ReportListPresenter fills it.
 */
public interface ReportListView {
    void onItemChanged(int entryIndex);

    void onDataSetChanged();

    void setFooterState(int stateLoading);

    void setRefreshing(boolean isRefreshing);

    void showEmptyState(boolean isVisible);
}
