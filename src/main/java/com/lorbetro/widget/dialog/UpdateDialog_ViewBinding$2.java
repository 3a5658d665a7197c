package com.lorbetro.widget.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced listener on tv_app_update_sure that passes the clicked view to onClick.
 */
class UpdateDialog_ViewBinding$2 extends DebouncingOnClickListener {
  UpdateDialog_ViewBinding$2(UpdateDialog_ViewBinding binding, UpdateDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  final UpdateDialog_ViewBinding binding;

  final UpdateDialog dialog;

  @Override
  public void doClick(View p0) {
    dialog.onClick(p0);
  }
}
