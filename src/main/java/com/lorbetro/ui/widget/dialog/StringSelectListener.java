/*
 * Callback receiving the selected item as its string value.
 */
package com.lorbetro.ui.widget.dialog;

public interface StringSelectListener {
    void onSelected(String item);
}
