/*
 * Butter Knife entry point for AboutActivity: bind only constructs an AboutActivity_ViewBinding
 * and returns it as the Unbinder.
 */
package com.lorbetro.ui.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AboutActivity_ViewBinder implements ViewBinder<AboutActivity> {
  @Override
  public Unbinder bind(Finder finder, AboutActivity target, Object source) {
    return new AboutActivity_ViewBinding<>(target, finder, source);
  }
}
