package com.lorbetro.ui.widget.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes a debounced share_email click, with its view, to ShareDialog.onClick, which then
 * dismisses the dialog.
 */
class ShareDialog_ViewBinding$6 extends DebouncingOnClickListener {
  final ShareDialog_ViewBinding eta;

  final ShareDialog allExternalUrl;

  ShareDialog_ViewBinding$6(ShareDialog_ViewBinding eta, ShareDialog allExternalUrl) {
    this.eta = eta;
    this.allExternalUrl = allExternalUrl;
  }

  @Override
  public void doClick(View context) {
    allExternalUrl.onClick(context);
  }
}
