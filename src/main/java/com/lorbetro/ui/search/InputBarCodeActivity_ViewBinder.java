/*
 * Lets ButterKnife bind an InputBarCodeActivity: bind forwards to bindViews, which returns a new
 * InputBarCodeActivity_ViewBinding acting as the Unbinder.
 */
package com.lorbetro.ui.search;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InputBarCodeActivity_ViewBinder implements ViewBinder<InputBarCodeActivity> {
  @Override
  public Unbinder bind(Finder finder, InputBarCodeActivity target, Object source) {
    return bindViews(finder, target, source);
  }

  public Unbinder bindViews(Finder finder, final InputBarCodeActivity target, Object source) {
    return new InputBarCodeActivity_ViewBinding(target, finder, source);
  }
}
