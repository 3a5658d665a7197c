package com.lorbetro.ui.widget.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Handles a debounced click on action_accept. It passes the view on so that onClick can match the
 * id and call listener.onAccept().
 */
class InventoryMenuDialog_ViewBinding$1 extends DebouncingOnClickListener {
  final InventoryMenuDialog_ViewBinding eta;

  final InventoryMenuDialog allExternalUrl;

  InventoryMenuDialog_ViewBinding$1(InventoryMenuDialog_ViewBinding eta,
      InventoryMenuDialog allExternalUrl) {
    this.eta = eta;
    this.allExternalUrl = allExternalUrl;
  }

  @Override
  public void doClick(View context) {
    allExternalUrl.onClick(context);
  }
}
