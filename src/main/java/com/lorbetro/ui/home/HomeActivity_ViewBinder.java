package com.lorbetro.ui.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binder for
 * {@link HomeActivity HomeActivity}.
 */
public final class HomeActivity_ViewBinder implements ViewBinder {
  /**
   * target is cast to HomeActivity, so passing any other type throws ClassCastException.
   */
  @Override
  public Unbinder bind(final Finder finder, final Object target, Object source) {
    return bindActivity(finder, (HomeActivity) target, source);
  }

  /**
   * Bind the views and return a {@link Unbinder}.
   *
   * @param finder an instance of {@link Finder}
   * @param activity class with {@link butterknife.BindView &#064;BindView} field(s)
   * @param activitySource provide views or resources from parent container
   * @return the {@link Unbinder} for binding
   */
  public Unbinder bindActivity(final Finder finder,
      HomeActivity activity, Object activitySource) {
    // The returned binding is the Unbinder that later clears the bound fields.
    return new HomeActivity_ViewBinding<>(activity, finder, activitySource);
  }
}
