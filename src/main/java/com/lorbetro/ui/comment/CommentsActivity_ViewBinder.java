/*
 * Creates a CommentsActivity_ViewBinding for the given target and source, returned as the Unbinder
 * that later releases it.
 */
package com.lorbetro.ui.comment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommentsActivity_ViewBinder implements ViewBinder<CommentsActivity> {
  @Override
  public Unbinder bind(Finder finder, CommentsActivity target, Object source) {
    return new CommentsActivity_ViewBinding<>(target, finder, source);
  }
}
