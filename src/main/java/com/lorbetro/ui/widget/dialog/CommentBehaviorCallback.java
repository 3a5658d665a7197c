/*
 * Three no-argument callbacks, one for each entry; CommentBehaviorListener adds nothing to them.
 */
package com.lorbetro.ui.widget.dialog;

/**
 * The entries of CommentBehaviorDialog: report (reply), copy and expose (delete).
 */
public interface CommentBehaviorCallback {

    void onReply();

    void onCopy();

    void onDelete();
}
