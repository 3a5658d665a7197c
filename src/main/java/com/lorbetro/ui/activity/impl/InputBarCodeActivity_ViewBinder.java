/*
 * Implements ButterKnife's ViewBinder for InputBarCodeActivity by creating an
 * InputBarCodeActivity_ViewBinding, which does the lookups and returns the Unbinder that reverses
 * them.
 */
package com.lorbetro.ui.activity.impl;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InputBarCodeActivity_ViewBinder implements ViewBinder<InputBarCodeActivity> {
  @Override
  public Unbinder bind(Finder finder, InputBarCodeActivity target, Object source) {
    return bindActivity(finder, target, source);
  }

  public Unbinder bindActivity(Finder finder, InputBarCodeActivity target, Object source) {
    return new InputBarCodeActivity_ViewBinding<>(target, finder, source);
  }
}
