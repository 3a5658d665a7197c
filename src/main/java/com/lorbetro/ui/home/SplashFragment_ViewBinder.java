package com.lorbetro.ui.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binder for
 * {@link SplashFragment SplashFragment}.
 */
public final class SplashFragment_ViewBinder implements ViewBinder {
  /**
   * target is cast to SplashFragment, so passing any other type throws ClassCastException.
   */
  @Override
  public Unbinder bind(final Finder finder, final Object target, Object source) {
    return bindFragment(finder, (SplashFragment) target, source);
  }

  /**
   * Bind the views and return a {@link Unbinder}.
   *
   * @param finder an instance of {@link Finder}
   * @param fragment class with {@link butterknife.BindView &#064;BindView} field(s)
   * @param fragmentSource provide views or resources from parent container
   * @return the {@link Unbinder} for binding
   */
  public Unbinder bindFragment(final Finder finder,
      SplashFragment fragment, Object fragmentSource) {
    // The returned binding is the Unbinder that clears the six view fields.
    return new SplashFragment_ViewBinding<>(fragment, finder, fragmentSource);
  }
}
