/*
 * Declares the callbacks a search result list exposes: footer state, list redraw, refresh spinner,
 * empty view, and the view object itself.
 */
package com.lorbetro.ui.article;

/**
 * The report or news search result list as ArticleListPresenter fills it; getPageType is 0 for
 * reports and 1 for news.
 */
public interface CollectionPresenter {
    int getPageType();

    void setFooterState(int state);

    void refreshList();

    void setRefreshing(boolean isRefreshing);

    void showEmpty(boolean isEmpty);

    Object getPresenterView();
}
