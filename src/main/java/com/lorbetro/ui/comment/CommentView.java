/*
 * Callbacks CommentsPresenter makes on the comment list screen while paging, refreshing and
 * posting comments.
 */
package com.lorbetro.ui.comment;

/**
 * The comment list screen as CommentsPresenter fills it.
 */
public interface CommentView {
    void showEmpty(boolean show);

    void setLoadingState(boolean loading);

    void setCommentCount(int count);

    void setRefreshing(boolean refreshing);

    /**
     * CommentsPresenter passes 0 when more pages may follow, 2 when the list has ended and 3 after
     * a failed load.
     */
    void setFooterState(int footerNum);

    void notifyDataChanged();

    void scrollToLastItem();

    void notifyCommentAdded(int firstCommentPosition);

    void refreshComments();

    Object getViewHost();
}
