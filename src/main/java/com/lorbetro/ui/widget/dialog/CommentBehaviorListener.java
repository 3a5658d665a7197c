package com.lorbetro.ui.widget.dialog;

/**
 * The comment list's name for the comment action dialog's callback.
 */
public interface CommentBehaviorListener extends CommentBehaviorCallback {
}
