/*
 * Callbacks the comment list presenter forwards: empty and loading states, the count, the refresh
 * spinner, the footer state, list change notices and scrolling to the comments.
 */
package com.lorbetro.ui.activity.impl.comment;

/**
 * The comment list screen of this version as CommentsPresenterImpl fills it.
 */
public interface CommentsView {
    Object getViewContext();

    void showEmptyLayout(boolean emptyStatus);

    void setEmptyMode(boolean empty);

    void setCommentCount(int count);

    void setRefreshing(boolean refreshing);

    void setFooterState(int state);

    void notifyDataChanged();

    void scrollToCommentPosition();

    void notifyCommentAdded(int position);

    void refreshAdapter();
}
