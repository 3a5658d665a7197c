package com.lorbetro.ui.widget.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes a debounced share_qzone click, with its view, to ShareDialog.onClick, which shares to
 * QZone.NAME.
 */
class ShareDialog_ViewBinding$5 extends DebouncingOnClickListener {
  final ShareDialog_ViewBinding eta;

  final ShareDialog allExternalUrl;

  ShareDialog_ViewBinding$5(ShareDialog_ViewBinding eta, ShareDialog allExternalUrl) {
    this.eta = eta;
    this.allExternalUrl = allExternalUrl;
  }

  @Override
  public void doClick(View context) {
    allExternalUrl.onClick(context);
  }
}
