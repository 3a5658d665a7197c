/*
 * Serves as the Butter Knife entry point for ImageMenuDialog: bind returns a new binding, which
 * attaches the two click handlers while it is constructed.
 */
package com.lorbetro.widget.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class ImageMenuDialog_ViewBinder implements ViewBinder<ImageMenuDialog> {
  @Override public Unbinder bind(Finder finder, ImageMenuDialog target, Object source) {
    return new ImageMenuDialog_ViewBinding<>(target, finder, source);
  }
}
