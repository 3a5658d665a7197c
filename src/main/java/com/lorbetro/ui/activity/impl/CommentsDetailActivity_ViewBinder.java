/*
 * Gives Butter Knife a binder for CommentsDetailActivity: each bind call returns a new
 * CommentsDetailActivity_ViewBinding over the target, finder and source.
 */
package com.lorbetro.ui.activity.impl;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommentsDetailActivity_ViewBinder implements ViewBinder<CommentsDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, CommentsDetailActivity target, Object source) {
    return new CommentsDetailActivity_ViewBinding<>(target, finder, source);
  }
}
