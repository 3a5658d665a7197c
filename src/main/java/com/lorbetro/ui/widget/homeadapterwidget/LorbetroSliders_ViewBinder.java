package com.lorbetro.ui.widget.homeadapterwidget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Builds the field binding for an LorbetroSliders.
 */
public final class LorbetroSliders_ViewBinder implements ViewBinder {

  public LorbetroSliders_ViewBinder() {
  }

  public Unbinder createBinding(Finder finder, LorbetroSliders target, Object source) {
    return new LorbetroSliders_ViewBinding<>(target, finder, source);
  }

  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    // The cast throws ClassCastException if target is not an LorbetroSliders.
    return createBinding(finder, (LorbetroSliders) target, source);
  }
}
