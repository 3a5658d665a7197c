/*
 * A single callback with no arguments, called when applying is chosen.
 */
package com.lorbetro.widget.dialog;

/**
 * Told when the user applies in a ScannerTestApplyDialog.
 */
public interface ApplyListener {
    void onApply();
}
