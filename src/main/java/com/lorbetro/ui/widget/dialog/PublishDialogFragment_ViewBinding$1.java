package com.lorbetro.ui.widget.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Handles a debounced tv_publish click. onPublishClick() takes no arguments, so the clicked view
 * is not passed on.
 */
class PublishDialogFragment_ViewBinding$1 extends DebouncingOnClickListener {
  final PublishDialogFragment_ViewBinding eta;

  final PublishDialogFragment allExternalUrl;

  PublishDialogFragment_ViewBinding$1(PublishDialogFragment_ViewBinding eta,
      PublishDialogFragment allExternalUrl) {
    this.eta = eta;
    this.allExternalUrl = allExternalUrl;
  }

  @Override
  public void doClick(View context) {
    allExternalUrl.onPublishClick();
  }
}
