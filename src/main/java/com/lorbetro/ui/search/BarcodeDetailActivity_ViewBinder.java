/*
 * Lets ButterKnife bind a BarcodeDetailActivity: bind forwards to bindViews, which returns a new
 * BarcodeDetailActivity_ViewBinding that also serves as the Unbinder.
 */
package com.lorbetro.ui.search;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BarcodeDetailActivity_ViewBinder implements ViewBinder<BarcodeDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, BarcodeDetailActivity target, Object source) {
    return bindViews(finder, target, source);
  }

  public Unbinder bindViews(Finder finder, final BarcodeDetailActivity target, Object source) {
    return new BarcodeDetailActivity_ViewBinding(target, finder, source);
  }
}
