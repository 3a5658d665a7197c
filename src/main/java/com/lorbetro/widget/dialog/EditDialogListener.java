/*
 * A single callback that hands over the confirmed text as a string.
 */
package com.lorbetro.widget.dialog;

/**
 * Receives the text an EditDialog confirms.
 */
public interface EditDialogListener {
    void onConfirm(String text);
}
