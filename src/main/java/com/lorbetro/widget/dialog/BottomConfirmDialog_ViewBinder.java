/*
 * Entry point that creates the binding for a BottomConfirmDialog: bind forwards to bindDialog,
 * which constructs the object that wires the views and returns it as the Unbinder.
 */
package com.lorbetro.widget.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BottomConfirmDialog_ViewBinder implements ViewBinder<BottomConfirmDialog> {
  @Override
  public Unbinder bind(Finder finder, BottomConfirmDialog target, Object source) {
    return bindDialog(finder, target, source);
  }

  public Unbinder bindDialog(Finder finder, BottomConfirmDialog target, Object source) {
    return new BottomConfirmDialog_ViewBinding(target, finder, source);
  }
}
