/*
 * Entry point the binding library calls to attach SimpleLoginActivity's views; bind() delegates to
 * createBinding(), whose returned Unbinder later detaches the same views.
 */
package com.lorbetro.ui.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SimpleLoginActivity_ViewBinder implements ViewBinder<SimpleLoginActivity> {
  @Override
  public Unbinder bind(Finder finder, SimpleLoginActivity target, Object source) {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(Finder finder, SimpleLoginActivity target, Object source) {
    return new SimpleLoginActivity_ViewBinding<>(target, finder, source);
  }
}
