/*
 * Creates the view binding for a SimpleWebViewActivity from the source; the returned Unbinder
 * clears the bound fields.
 */
package com.lorbetro.ui.activity.impl;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SimpleWebViewActivity_ViewBinder implements ViewBinder<SimpleWebViewActivity> {
  @Override public Unbinder bind(Finder finder, SimpleWebViewActivity target, Object source) {
    return new SimpleWebViewActivity_ViewBinding<>(target, finder, source);
  }
}
