/*
 * Adapts the shared comment-list presenter, com.lorbetro.ui.comment.CommentsPresenter, to the
 * CommentsView screen. The constructor passes the view's context, cast to Context, to the base
 * class. It then calls init with the extra data and page type, and attaches a CommentView that
 * forwards each callback to the screen, some under other names. The contract methods delegate to
 * the base class's loadInitial, loadComments and sendComment.
 */
package com.lorbetro.ui.activity.impl.comment;

import android.content.Context;

import com.lorbetro.ui.comment.CommentView;

/**
 * The later comment list presenter, shown through this version's CommentsView.
 */
public class CommentsPresenterImpl extends com.lorbetro.ui.comment.CommentsPresenter implements CommentsPresenter {

    public CommentsPresenterImpl(final CommentsView view, String extraData, int pageType) {
        super((Context) view.getViewContext());
        // extraData and pageType reach init exactly as the caller gave them, before any view is
        // attached.
        init(extraData, pageType);
        attachView(new CommentView() {
            @Override
            public void showEmpty(boolean show) {
                view.showEmptyLayout(show);
            }

            @Override
            public void setLoadingState(boolean loading) {
                // The base class's loading flag reaches setEmptyMode unchanged: true while
                // loading, false otherwise.
                view.setEmptyMode(loading);
            }

            @Override
            public void setCommentCount(int count) {
                view.setCommentCount(count);
            }

            @Override
            public void setRefreshing(boolean refreshing) {
                view.setRefreshing(refreshing);
            }

            @Override
            public void setFooterState(int footerNum) {
                view.setFooterState(footerNum);
            }

            @Override
            public void notifyDataChanged() {
                view.notifyDataChanged();
            }

            @Override
            public void scrollToLastItem() {
                // The base class's scroll to the last item becomes the screen's
                // scrollToCommentPosition.
                view.scrollToCommentPosition();
            }

            @Override
            public void notifyCommentAdded(int firstCommentPosition) {
                view.notifyCommentAdded(firstCommentPosition);
            }

            @Override
            public void refreshComments() {
                // refreshComments becomes the screen's refreshAdapter, separate from
                // notifyDataChanged above.
                view.refreshAdapter();
            }

            @Override
            public Object getViewHost() {
                return view.getViewContext();
            }
        });
    }

    @Override
    public void loadFirstPage() {
        loadInitial();
    }

    @Override
    public void refresh(boolean showRefreshing) {
        loadComments(showRefreshing);
    }

    /** A reply to replyToId ("0" for a top-level comment). */
    @Override
    public void publishComment(String content, String replyToId, String extra) {
        // sendComment always receives null as its third argument, whatever extra holds.
        sendComment(content, replyToId, null);
    }
}
