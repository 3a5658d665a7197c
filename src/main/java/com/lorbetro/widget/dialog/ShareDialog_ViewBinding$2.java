package com.lorbetro.widget.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced listener on share_wechat that passes the clicked view to onClick.
 */
class ShareDialog_ViewBinding$2 extends DebouncingOnClickListener {
  ShareDialog_ViewBinding$2(ShareDialog_ViewBinding binding, ShareDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  final ShareDialog_ViewBinding binding;

  final ShareDialog dialog;

  @Override
  public void doClick(View view) {
    dialog.onClick(view);
  }
}
