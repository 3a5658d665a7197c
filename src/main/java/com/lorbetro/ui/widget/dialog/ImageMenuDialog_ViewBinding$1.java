package com.lorbetro.ui.widget.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes a debounced click on download_original, with its view, to the dialog's onClick.
 */
class ImageMenuDialog_ViewBinding$1 extends DebouncingOnClickListener {
  final ImageMenuDialog_ViewBinding eta;

  final ImageMenuDialog allExternalUrl;

  ImageMenuDialog_ViewBinding$1(ImageMenuDialog_ViewBinding eta, ImageMenuDialog allExternalUrl) {
    this.eta = eta;
    this.allExternalUrl = allExternalUrl;
  }

  @Override
  public void doClick(View context) {
    allExternalUrl.onClick(context);
  }
}
