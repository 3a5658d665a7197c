package com.lorbetro.widget.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced listener on confirm that forwards each accepted click to the dialog's onClick.
 */
class ScannerTestApplyDialog_ViewBinding$1 extends DebouncingOnClickListener {
  ScannerTestApplyDialog_ViewBinding$1(ScannerTestApplyDialog_ViewBinding binding, ScannerTestApplyDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  final ScannerTestApplyDialog_ViewBinding binding;

  final ScannerTestApplyDialog dialog;

  @Override
  public void doClick(View p0) {
    dialog.onClick();
  }
}
