/*
 * Butter Knife entry point for LikedProductActivity: bind only constructs a
 * LikedProductActivity_ViewBinding and returns it as the Unbinder.
 */
package com.lorbetro.ui.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LikedProductActivity_ViewBinder implements ViewBinder<LikedProductActivity> {
  @Override
  public Unbinder bind(Finder finder, LikedProductActivity target, Object source) {
    return new LikedProductActivity_ViewBinding<>(target, finder, source);
  }
}
