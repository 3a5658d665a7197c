/*
 * Plugs TextImageView into ButterKnife's binder lookup: bind forwards to bindTarget, which returns
 * a new TextImageView_ViewBinding as the Unbinder.
 */
package com.lorbetro.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TextImageView_ViewBinder implements ViewBinder<com.lorbetro.widget.TextImageView> {
  @Override
  public Unbinder bind(Finder finder, com.lorbetro.widget.TextImageView target, Object source) {
    return bindTarget(finder, target, source);
  }

  public Unbinder bindTarget(Finder finder, com.lorbetro.widget.TextImageView target, Object source) {
    return new TextImageView_ViewBinding<>(target, finder, source);
  }
}
