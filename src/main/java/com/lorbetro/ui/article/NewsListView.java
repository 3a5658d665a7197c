/*
 * NewsListPresenter passes its load-failed flag to showEmptyView and redraws the whole list
 * through updateList.
 */
package com.lorbetro.ui.article;

/**
 * The news list as NewsListPresenter fills it.
 */
public interface NewsListView {
    void updateItem(int position);

    void updateList();

    void updateFooterState(int state);

    void setRefreshing(boolean refreshing);

    void showEmptyView(boolean isNetworkConnected);
}
