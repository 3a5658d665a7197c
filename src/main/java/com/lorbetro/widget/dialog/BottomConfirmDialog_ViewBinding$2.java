package com.lorbetro.widget.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards cancel-button clicks to the dialog's onClick. Clicks arriving too close together are
 * dropped by the debouncing base class.
 */
class BottomConfirmDialog_ViewBinding$2 extends DebouncingOnClickListener {
  final BottomConfirmDialog_ViewBinding binding;

  final BottomConfirmDialog dialog;

  BottomConfirmDialog_ViewBinding$2(BottomConfirmDialog_ViewBinding binding, BottomConfirmDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onClick(view);
  }
}
