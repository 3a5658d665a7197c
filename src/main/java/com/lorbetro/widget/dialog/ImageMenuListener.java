/*
 * Two no-argument callbacks, one for picking and one for taking an image.
 */
package com.lorbetro.widget.dialog;

/**
 * Told which source the user picked in an ImageMenuDialog.
 */
public interface ImageMenuListener {
    void onPickImage();

    void onTakeImage();
}
