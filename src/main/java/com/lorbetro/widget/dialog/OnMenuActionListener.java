/*
 * Two no-argument callbacks, one for publishing and one for going back.
 */
package com.lorbetro.widget.dialog;

/**
 * Told which action the user picked in an InventoryMenuDialog.
 */
public interface OnMenuActionListener {
    void onPublish();

    void onBack();
}
