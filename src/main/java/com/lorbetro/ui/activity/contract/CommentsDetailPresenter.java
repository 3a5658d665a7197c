/*
 * Actions on a comment thread keyed by the parent comment id. Replies to articles and to products
 * have separate methods, each taking the target's id and extra text.
 */
package com.lorbetro.ui.activity.contract;

/**
 * A comment's thread: loading it, replying in it, and marking the reply notice that opened it
 * read.
 */
public interface CommentsDetailPresenter {
    void loadCommentDetail(String parentId);

    void markNotificationRead(long notificationId);

    void replyArticleComment(String content, String replyToId, String articleId, String extra);

    void replyProductComment(String content, String replyToId, String productId, String extra);

    void deleteComment(String commentId);
}
