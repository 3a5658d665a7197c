/*
 * Casts the target to SplashActivity and hands it, with the finder and source, to a new
 * SplashActivity_ViewBinding that serves as the returned Unbinder.
 */
package com.lorbetro.ui.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SplashActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createBinding(finder, (SplashActivity) target, source);
  }

  public Unbinder createBinding(Finder finder, SplashActivity target, Object source) {
    return new SplashActivity_ViewBinding<>(target, finder, source);
  }
}
