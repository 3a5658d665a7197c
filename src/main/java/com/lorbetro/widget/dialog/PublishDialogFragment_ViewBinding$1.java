package com.lorbetro.widget.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced listener on tv_publish_submit, so quick repeat taps reach onPublishClick once rather
 * than several times.
 */
class PublishDialogFragment_ViewBinding$1 extends DebouncingOnClickListener {
  PublishDialogFragment_ViewBinding$1(PublishDialogFragment_ViewBinding binding, PublishDialogFragment dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  final PublishDialogFragment_ViewBinding binding;

  final PublishDialogFragment dialog;

  @Override
  public void doClick(View p0) {
    dialog.onPublishClick();
  }
}
