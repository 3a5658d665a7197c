/*
 * Callback receiving the integer index of the item that was selected.
 */
package com.lorbetro.ui.widget.dialog;

public interface IndexSelectListener {
    void onSelected(int index);
}
