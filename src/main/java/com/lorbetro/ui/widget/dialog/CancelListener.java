/*
 * Callback with no arguments for reporting a cancellation to the caller.
 */
package com.lorbetro.ui.widget.dialog;

public interface CancelListener {
    void onCancel();

}
