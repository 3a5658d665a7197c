/*
 * Callback interface for two click events that a list view reports.
 */
package com.lorbetro.widget;

/**
 * Told when a LimitedRecyclerView's show-all button or its empty view is clicked.
 */
public interface CommentListListener {
    void onShowAllClicked();

    void onEmptyViewClicked();
}
