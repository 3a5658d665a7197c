/*
 * The default onPicked passes both values on to onCommentSubmit, so an implementer writes only
 * that method; PublishDialogFragment always passes extra as null.
 */
package com.lorbetro.ui.widget.dialog;

/**
 * Told the text sent from the publish dialog; extra is what the dialog hands back with it.
 */
public interface OnCommentSubmitListener extends NamePairListener {
    void onCommentSubmit(String content, String extra);

    @Override
    default void onPicked(String content, String extra) {
        onCommentSubmit(content, extra);
    }
}
