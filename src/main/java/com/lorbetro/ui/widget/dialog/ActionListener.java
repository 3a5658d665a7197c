/*
 * Callback with no arguments, invoked when an action is triggered.
 */
package com.lorbetro.ui.widget.dialog;

public interface ActionListener {
    void onAction();
}
