/*
 * Tap callback; pos is the comment's list index, not its adapter row.
 */
package com.lorbetro.ui.adapter.comment;

import com.lorbetro.model.beans.comment.Comment;

/**
 * Told when a comment row is tapped, with its position in the comments.
 */
public interface OnCommentClickListener {
    void onCommentClick(Comment comment, int pos);
}
