package com.lorbetro.widget.dialog;

/**
 * The later version's name for the confirm callback of ui.widget.dialog.
 */
public interface ConfirmListener extends com.lorbetro.ui.widget.dialog.ConfirmListener {
}
