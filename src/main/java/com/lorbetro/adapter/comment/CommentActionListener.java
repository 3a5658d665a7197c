/*
 * In CommentAdapter, parentId is the id of the tapped comment, which is the same id the reply
 * dialog was opened with.
 */
package com.lorbetro.adapter.comment;

/**
 * Told by CommentAdapter when a reply is written on a row (its text, the comment replied to and
 * that comment's thread root) or a comment is liked.
 */
public interface CommentActionListener {
    void onReply(String content, String targetId, String parentId);

    void onLike(String commentId);
}
