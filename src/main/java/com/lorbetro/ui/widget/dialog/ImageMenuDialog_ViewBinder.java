/*
 * Entry point ButterKnife uses for ImageMenuDialog: bind returns a new ImageMenuDialog_ViewBinding
 * built from the target, finder and source.
 */
package com.lorbetro.ui.widget.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ImageMenuDialog_ViewBinder implements ViewBinder<ImageMenuDialog> {
  @Override
  public Unbinder bind(Finder finder, ImageMenuDialog target, Object source) {
    return new ImageMenuDialog_ViewBinding<>(target, finder, source);
  }
}
