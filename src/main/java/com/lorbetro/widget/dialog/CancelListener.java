package com.lorbetro.widget.dialog;

/**
 * The later version's name for the cancel callback of ui.widget.dialog.
 */
public interface CancelListener extends com.lorbetro.ui.widget.dialog.CancelListener {
}
