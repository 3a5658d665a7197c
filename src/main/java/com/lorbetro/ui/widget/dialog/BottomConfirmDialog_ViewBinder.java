/*
 * Entry point ButterKnife uses for BottomConfirmDialog: bind wraps the target, finder and source
 * in a new BottomConfirmDialog_ViewBinding and returns it as the Unbinder.
 */
package com.lorbetro.ui.widget.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BottomConfirmDialog_ViewBinder implements ViewBinder<BottomConfirmDialog> {
  @Override
  public Unbinder bind(Finder finder, BottomConfirmDialog target, Object source) {
    return new BottomConfirmDialog_ViewBinding<>(target, finder, source);
  }
}
