/*
 * Turns a bind request for ImageTextViewLayout into a new binding by delegating from bind to
 * createBinding; the returned Unbinder releases the four views.
 */
package com.lorbetro.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ImageTextViewLayout_ViewBinder implements ViewBinder<ImageTextViewLayout> {
  @Override
  public Unbinder bind(Finder finder, ImageTextViewLayout target, Object source) {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(Finder finder, ImageTextViewLayout target, Object source) {
    return new ImageTextViewLayout_ViewBinding<>(target, finder, source);
  }
}
