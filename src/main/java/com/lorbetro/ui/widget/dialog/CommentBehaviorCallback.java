package com.lorbetro.ui.widget.dialog;

/**
 * The entries of the comment action dialog.
 */
public interface CommentBehaviorCallback {
    void onReply();

    void onCopy();

    void onDelete();
}
