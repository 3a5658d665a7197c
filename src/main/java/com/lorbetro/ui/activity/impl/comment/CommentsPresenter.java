/*
 * The calls a comment list screen makes: read the shared comment list, reset or load pages,
 * refresh, and post or delete comments.
 */
package com.lorbetro.ui.activity.impl.comment;

import com.lorbetro.model.beans.article.Comment;

import java.util.List;

/**
 * The comment list of this version: pages of an article's comments, posting and replying.
 */
public interface CommentsPresenter {
    List<Comment> getComments();

    void resetPage();

    void loadFirstPage();

    void refresh(boolean showRefreshing);

    void loadMore();

    void publishComment(String content, String replyToId, String extra);

    void deleteComment(String commentId);
}
