/*
 * Gives Butter Knife a binder for CommentsActivity: each bind call returns a new
 * CommentsActivity_ViewBinding over the target, finder and source.
 */
package com.lorbetro.ui.activity.impl;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommentsActivity_ViewBinder implements ViewBinder<CommentsActivity> {
  @Override
  public Unbinder bind(Finder finder, CommentsActivity target, Object source) {
    return new CommentsActivity_ViewBinding<>(target, finder, source);
  }
}
