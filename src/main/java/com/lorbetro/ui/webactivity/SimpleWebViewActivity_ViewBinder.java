/*
 * Turns a bind request for the web view activity into its binding: bind delegates to
 * createBinding, and the Unbinder it returns is what later releases the views.
 */
package com.lorbetro.ui.webactivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SimpleWebViewActivity_ViewBinder implements ViewBinder<SimpleWebViewActivity> {
  @Override
  public Unbinder bind(Finder finder, SimpleWebViewActivity target, Object source) {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(Finder finder, SimpleWebViewActivity target, Object source) {
    return new SimpleWebViewActivity_ViewBinding<>(target, finder, source);
  }
}
