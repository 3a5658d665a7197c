/*
 * One callback carrying the submitted text and the reply target, both as strings.
 */
package com.lorbetro.widget.dialog;

/**
 * Gets the text published in PublishDialogFragment, with the reply target the dialog was made for.
 */
public interface CommentSubmitListener {

    void onSubmit(String content, String replyTarget);
}
