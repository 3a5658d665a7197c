/*
 * Lets ButterKnife bind an ImagePreviewActivity; bind forwards to bindTarget, which builds the
 * ImagePreviewActivity_ViewBinding that does the lookups.
 */
package com.lorbetro.ui.article;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ImagePreviewActivity_ViewBinder
    implements ViewBinder<ImagePreviewActivity> {
  @Override
  public Unbinder bind(Finder finder, ImagePreviewActivity target, Object source) {
    return bindTarget(finder, target, source);
  }

  public Unbinder bindTarget(Finder finder, ImagePreviewActivity target, Object source) {
    return new ImagePreviewActivity_ViewBinding<>(target, finder, source);
  }
}
