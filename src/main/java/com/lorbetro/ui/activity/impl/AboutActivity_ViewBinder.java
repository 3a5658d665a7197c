/*
 * Binder that takes a Finder, an AboutActivity and a view source, and creates the
 * AboutActivity_ViewBinding that binds the activity's views. That binding is returned as the
 * Unbinder.
 */
package com.lorbetro.ui.activity.impl;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AboutActivity_ViewBinder implements ViewBinder<com.lorbetro.ui.activity.impl.AboutActivity> {
  @Override
  public Unbinder bind(Finder finder, com.lorbetro.ui.activity.impl.AboutActivity target, Object source) {
    return new AboutActivity_ViewBinding<>(target, finder, source);
  }
}
