package com.lorbetro.ui.widget.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Handles a debounced apply_check click. The dialog's onClick() takes no view, so the view is
 * dropped.
 */
class ScannerTestApplyDialog_ViewBinding$1 extends DebouncingOnClickListener {
  final ScannerTestApplyDialog_ViewBinding eta;

  final ScannerTestApplyDialog allExternalUrl;

  ScannerTestApplyDialog_ViewBinding$1(ScannerTestApplyDialog_ViewBinding eta,
      ScannerTestApplyDialog allExternalUrl) {
    this.eta = eta;
    this.allExternalUrl = allExternalUrl;
  }

  @Override
  public void doClick(View context) {
    allExternalUrl.onClick();
  }
}
