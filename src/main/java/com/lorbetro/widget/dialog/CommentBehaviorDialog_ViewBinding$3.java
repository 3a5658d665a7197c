package com.lorbetro.widget.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards report clicks to the dialog's onClick. Clicks arriving too close together are dropped
 * by the debouncing base class.
 */
class CommentBehaviorDialog_ViewBinding$3 extends DebouncingOnClickListener {
  final CommentBehaviorDialog_ViewBinding binding;

  final CommentBehaviorDialog dialog;

  CommentBehaviorDialog_ViewBinding$3(CommentBehaviorDialog_ViewBinding binding, CommentBehaviorDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onClick(view);
  }
}
