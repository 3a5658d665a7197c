/*
 * Creates the view binding for a SimpleLoginActivity, wiring its field and click listeners from
 * the source; the returned Unbinder releases them.
 */
package com.lorbetro.ui.activity.impl;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SimpleLoginActivity_ViewBinder implements ViewBinder<SimpleLoginActivity> {
  @Override public Unbinder bind(Finder finder, SimpleLoginActivity target, Object source) {
    return new SimpleLoginActivity_ViewBinding<>(target, finder, source);
  }
}
