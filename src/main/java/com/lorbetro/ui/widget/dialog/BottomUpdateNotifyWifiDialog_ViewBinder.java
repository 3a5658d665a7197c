/*
 * ButterKnife binder factory for BottomUpdateNotifyWifiDialog: bind delegates to createBinding,
 * which creates the binding that attaches its view field and click listeners.
 */
package com.lorbetro.ui.widget.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BottomUpdateNotifyWifiDialog_ViewBinder
    implements ViewBinder<BottomUpdateNotifyWifiDialog> {
  @Override
  public Unbinder bind(Finder finder, BottomUpdateNotifyWifiDialog target,
      Object source) {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(Finder finder,
      BottomUpdateNotifyWifiDialog target, Object source) {
    return new BottomUpdateNotifyWifiDialog_ViewBinding<>(target, finder,
        source);
  }
}
