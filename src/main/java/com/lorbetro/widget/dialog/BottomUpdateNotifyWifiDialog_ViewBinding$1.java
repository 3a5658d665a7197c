package com.lorbetro.widget.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards clicks on the continue-with-data entry to the dialog's onClick. Clicks arriving too
 * close together are dropped by the debouncing base class.
 */
class BottomUpdateNotifyWifiDialog_ViewBinding$1 extends DebouncingOnClickListener {
  final BottomUpdateNotifyWifiDialog_ViewBinding binding;

  final BottomUpdateNotifyWifiDialog dialog;

  BottomUpdateNotifyWifiDialog_ViewBinding$1(BottomUpdateNotifyWifiDialog_ViewBinding binding, BottomUpdateNotifyWifiDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onClick(view);
  }
}
