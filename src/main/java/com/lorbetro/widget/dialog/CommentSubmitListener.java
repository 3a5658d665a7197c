package com.lorbetro.widget.dialog;

/**
 * Told when the publish dialog sends its text. extra is the value the dialog was opened with
 * (a reply target or draft), handed back unchanged.
 */
public interface CommentSubmitListener {
    void onSubmit(String content, String extra);
}
