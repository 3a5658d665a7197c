/*
 * Butter Knife binder that creates a CommentsDetailActivity_ViewBinding to attach this activity's
 * views and click handlers.
 */
package com.lorbetro.ui.comment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommentsDetailActivity_ViewBinder implements ViewBinder<CommentsDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, CommentsDetailActivity target, Object source) {
    return new CommentsDetailActivity_ViewBinding<>(target, finder, source);
  }
}
