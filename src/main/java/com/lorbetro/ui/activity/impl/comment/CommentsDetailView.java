/*
 * Callbacks the thread presenter drives: the whole thread, one added reply, scrolling to the end,
 * and the deleted-thread state.
 */
package com.lorbetro.ui.activity.impl.comment;

import com.lorbetro.model.beans.comment.CommentBean;
import com.lorbetro.model.beans.comment.CommentListBean;

/**
 * The comment thread screen of this version as CommentsDetailPresenterImpl fills it.
 */
public interface CommentsDetailView {
    Object getViewContext();

    void showDeletedContent();

    void showComments(CommentListBean result);

    void addComment(CommentBean commentBean);

    void scrollToBottom();
}
