/*
 * Gives Butter Knife a binder for CollectionActivity: each bind call returns a new
 * CollectionActivity_ViewBinding built from the target, finder and source.
 */
package com.lorbetro.ui.activity.impl;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CollectionActivity_ViewBinder implements ViewBinder<CollectionActivity> {
  @Override
  public Unbinder bind(Finder finder, CollectionActivity target, Object source) {
    return new CollectionActivity_ViewBinding<>(target, finder, source);
  }
}
