/*
 * Adapts the shared comment-thread presenter, com.lorbetro.ui.comment.CommentsPresenter, to the
 * CommentsDetailView screen interface. The constructor builds the base class from the view's
 * context, which must be an android Context for the cast to hold. It then attaches an anonymous
 * CommentsView that forwards each callback to the screen. The contract methods delegate one to one
 * to the base class's loading and publishing methods.
 */
package com.lorbetro.ui.activity.impl.comment;

import android.content.Context;

import com.lorbetro.model.beans.comment.CommentBean;
import com.lorbetro.model.beans.comment.CommentListBean;
import com.lorbetro.ui.activity.contract.CommentsDetailPresenter;

/**
 * The later comment thread presenter, shown through this version's CommentsDetailView.
 */
public class CommentsDetailPresenterImpl extends com.lorbetro.ui.comment.CommentsPresenter implements CommentsDetailPresenter {

    public CommentsDetailPresenterImpl(final CommentsDetailView view) {
        super((Context) view.getViewContext());
        // appendComment maps to the screen's addComment. getHost returns the same view context
        // that was given to super.
        attachView(new com.lorbetro.ui.comment.CommentsView() {
            @Override
            public void showDeletedContent() {
                view.showDeletedContent();
            }

            @Override
            public void showComments(CommentListBean commentListBean) {
                view.showComments(commentListBean);
            }

            @Override
            public void appendComment(CommentBean commentBean) {
                view.addComment(commentBean);
            }

            @Override
            public void scrollToBottom() {
                view.scrollToBottom();
            }

            @Override
            public Object getHost() {
                return view.getViewContext();
            }
        });
    }

    @Override
    public void loadCommentDetail(String parentId) {
        // The parent id picks which thread the base class loads.
        loadComments(parentId);
    }

    /** -1 means the thread was not opened from a reply notice. */
    @Override
    public void markNotificationRead(long notificationId) {
        if (notificationId != -1) {
            loadNotification(notificationId);
        }
    }

    @Override
    public void replyArticleComment(String content, String replyToId, String articleId, String extra) {
        // All four arguments go through unchanged, in the same order.
        publishArticleComment(content, replyToId, articleId, extra);
    }

    @Override
    public void replyProductComment(String content, String replyToId, String productId, String extra) {
        publishProductComment(content, replyToId, productId, extra);
    }
}
