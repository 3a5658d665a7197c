/*
 * Binder that creates a BarcodeDetailActivity_ViewBinding for the activity, Finder and source. The
 * binding is returned as the Unbinder that releases the views.
 */
package com.lorbetro.ui.activity.impl;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BarcodeDetailActivity_ViewBinder implements ViewBinder<BarcodeDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, BarcodeDetailActivity target, Object source) {
    return new BarcodeDetailActivity_ViewBinding<>(target, finder, source);
  }
}
