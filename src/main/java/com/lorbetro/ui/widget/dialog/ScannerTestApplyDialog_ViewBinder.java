/*
 * Creates the ScannerTestApplyDialog binding, which fills applyCount and wires apply_check; the
 * returned Unbinder later clears both.
 */
package com.lorbetro.ui.widget.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ScannerTestApplyDialog_ViewBinder implements ViewBinder<ScannerTestApplyDialog> {
  @Override
  public Unbinder bind(Finder finder, ScannerTestApplyDialog target, Object source) {
    return new ScannerTestApplyDialog_ViewBinding<>(target, finder, source);
  }
}
