/*
 * Entry point that creates the binding for a BottomUpdateNotifyWifiDialog: bind forwards to
 * bindDialog, which constructs the object that wires the three options and returns it as the
 * Unbinder.
 */
package com.lorbetro.widget.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BottomUpdateNotifyWifiDialog_ViewBinder implements ViewBinder<BottomUpdateNotifyWifiDialog> {
  @Override
  public Unbinder bind(Finder finder, BottomUpdateNotifyWifiDialog target, Object source) {
    return bindDialog(finder, target, source);
  }

  public Unbinder bindDialog(Finder finder, BottomUpdateNotifyWifiDialog target, Object source) {
    return new BottomUpdateNotifyWifiDialog_ViewBinding(target, finder, source);
  }
}
