/*
 * Pair of no-argument callbacks, one for confirming and one for cancelling.
 */
package com.lorbetro.ui.widget.dialog;

public interface PermissionResultListener {
    void onConfirm();

    void onCancel();
}
