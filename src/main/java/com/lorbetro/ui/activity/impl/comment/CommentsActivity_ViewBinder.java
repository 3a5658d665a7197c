/*
 * Hands ButterKnife's binding request for a CommentsActivity to a new
 * CommentsActivity_ViewBinding, which does the lookups and serves as the Unbinder.
 */
package com.lorbetro.ui.activity.impl.comment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommentsActivity_ViewBinder implements ViewBinder<CommentsActivity> {
  @Override
  public Unbinder bind(Finder finder, CommentsActivity target, Object source) {
    return new CommentsActivity_ViewBinding<>(target, finder, source);
  }
}
