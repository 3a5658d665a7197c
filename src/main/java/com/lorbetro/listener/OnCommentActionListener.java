/*
 * A single callback that takes the later Comment type, which carries the status field.
 */
package com.lorbetro.listener;

import com.lorbetro.model.beans.comment.Comment;

/**
 * Told when a comment is long-pressed, to offer its actions.
 */
public interface OnCommentActionListener {
    void onCommentAction(Comment comment);
}
