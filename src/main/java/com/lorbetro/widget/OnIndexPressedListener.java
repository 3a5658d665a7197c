/*
 * Callback interface: one call for each touched label, and one when the touch ends.
 */
package com.lorbetro.widget;

/**
 * Told when an IndexBar label is touched (its position and text) and when the touch ends.
 */
public interface OnIndexPressedListener {
    void onIndexPressed(int index, String text);

    void onIndexReleased();
}
