/*
 * Screen side of a paged list; the presenter casts getView to a Context for the network check and
 * for reading the stored token.
 */
package com.lorbetro.ui.me;

/**
 * The calls a paged list presenter makes on its screen (collections, liked products).
 */
public interface PagedListView {
    Object getView();

    void setEmptyVisible(boolean visible);

    void setEmptyRetry(boolean visible);

    void gotoLogin();

    void hideRefresh();

    void finishLoadMore();

    void showEmptyFooter();
}
