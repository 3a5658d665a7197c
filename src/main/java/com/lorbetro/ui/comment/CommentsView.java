/*
 * Callbacks CommentsPresenter makes on the comment thread screen: the whole thread at once, then
 * single appended replies.
 */
package com.lorbetro.ui.comment;

import com.lorbetro.model.beans.comment.CommentBean;
import com.lorbetro.model.beans.comment.CommentListBean;

/**
 * The comment thread screen as CommentsPresenter fills it.
 */
public interface CommentsView {
    void showDeletedContent();

    void showComments(CommentListBean commentListBean);

    void appendComment(CommentBean commentBean);

    void scrollToBottom();

    Object getHost();
}
