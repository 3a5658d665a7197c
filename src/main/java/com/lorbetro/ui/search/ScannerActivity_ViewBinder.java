/*
 * Hands SearchActivity-style binding for ScannerActivity to ScannerActivity_ViewBinding, returning
 * it as the Unbinder that later releases its views and click listener.
 */
package com.lorbetro.ui.search;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ScannerActivity_ViewBinder implements ViewBinder<ScannerActivity> {
  @Override
  public Unbinder bind(Finder finder, ScannerActivity target, Object source) {
    return new ScannerActivity_ViewBinding<>(target, finder, source);
  }
}
