/*
 * Entry point that creates the binding for a CommentBehaviorDialog: bind forwards to bindDialog,
 * which constructs the object that wires the views and returns it as the Unbinder.
 */
package com.lorbetro.widget.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommentBehaviorDialog_ViewBinder implements ViewBinder<CommentBehaviorDialog> {
  @Override
  public Unbinder bind(Finder finder, CommentBehaviorDialog target, Object source) {
    return bindDialog(finder, target, source);
  }

  public Unbinder bindDialog(Finder finder, CommentBehaviorDialog target, Object source) {
    return new CommentBehaviorDialog_ViewBinding(target, finder, source);
  }
}
