/*
 * ButterKnife binder factory for CommentBehaviorDialog: bind delegates to createBinding, which
 * returns the binding holding its views and click listeners.
 */
package com.lorbetro.ui.widget.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommentBehaviorDialog_ViewBinder
    implements ViewBinder<CommentBehaviorDialog> {
  @Override
  public Unbinder bind(Finder finder, CommentBehaviorDialog target,
      Object source) {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(Finder finder, CommentBehaviorDialog target,
      Object source) {
    return new CommentBehaviorDialog_ViewBinding<>(target, finder, source);
  }
}
