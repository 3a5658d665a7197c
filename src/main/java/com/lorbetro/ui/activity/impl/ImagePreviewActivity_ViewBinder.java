/*
 * Implements ButterKnife's ViewBinder for ImagePreviewActivity by creating an
 * ImagePreviewActivity_ViewBinding, which does the lookups and returns the Unbinder that reverses
 * them.
 */
package com.lorbetro.ui.activity.impl;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ImagePreviewActivity_ViewBinder implements ViewBinder<ImagePreviewActivity> {
  @Override
  public Unbinder bind(Finder finder, ImagePreviewActivity target, Object source) {
    return bindActivity(finder, target, source);
  }

  public Unbinder bindActivity(Finder finder, ImagePreviewActivity target, Object source) {
    return new ImagePreviewActivity_ViewBinding<>(target, finder, source);
  }
}
