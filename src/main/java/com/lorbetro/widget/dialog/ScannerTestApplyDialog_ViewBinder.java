/*
 * Makes ScannerTestApplyDialog bindings: bind delegates to newBinding, whose
 * ScannerTestApplyDialog_ViewBinding constructor does the view lookups and serves as the returned
 * Unbinder.
 */
package com.lorbetro.widget.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ScannerTestApplyDialog_ViewBinder implements ViewBinder<ScannerTestApplyDialog> {
  @Override
  public Unbinder bind(Finder finder, ScannerTestApplyDialog target, Object source) {
    return newBinding(finder, target, source);
  }

  public Unbinder newBinding(Finder finder, ScannerTestApplyDialog target, Object source) {
    return new ScannerTestApplyDialog_ViewBinding<>(target, finder, source);
  }
}
