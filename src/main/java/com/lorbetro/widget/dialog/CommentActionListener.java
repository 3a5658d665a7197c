/*
 * One no-argument callback per action: reply, copy or delete.
 */
package com.lorbetro.widget.dialog;

/**
 * The three entries of the comment action dialog.
 */
public interface CommentActionListener {
    void onReply();

    void onCopy();

    void onDelete();
}
