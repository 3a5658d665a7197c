/*
 * Single no-argument callback for reporting a confirmation.
 */
package com.lorbetro.ui.widget.dialog;

public interface ConfirmListener {
    void onConfirm();
}
