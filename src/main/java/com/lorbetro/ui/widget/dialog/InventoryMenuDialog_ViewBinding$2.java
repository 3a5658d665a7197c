package com.lorbetro.ui.widget.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Handles a debounced click on action_reject. It passes the view on so that onClick can match the
 * id and call listener.onReject().
 */
class InventoryMenuDialog_ViewBinding$2 extends DebouncingOnClickListener {
  final InventoryMenuDialog_ViewBinding eta;

  final InventoryMenuDialog allExternalUrl;

  InventoryMenuDialog_ViewBinding$2(InventoryMenuDialog_ViewBinding eta,
      InventoryMenuDialog allExternalUrl) {
    this.eta = eta;
    this.allExternalUrl = allExternalUrl;
  }

  @Override
  public void doClick(View context) {
    allExternalUrl.onClick(context);
  }
}
