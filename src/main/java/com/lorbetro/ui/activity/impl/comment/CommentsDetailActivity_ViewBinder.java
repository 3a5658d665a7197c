/*
 * Gives Butter Knife the binding for a CommentsDetailActivity by creating a
 * CommentsDetailActivity_ViewBinding from the target, finder and source.
 */
package com.lorbetro.ui.activity.impl.comment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommentsDetailActivity_ViewBinder implements ViewBinder<CommentsDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, CommentsDetailActivity target, Object source) {
    return new CommentsDetailActivity_ViewBinding<>(target, finder, source);
  }
}
