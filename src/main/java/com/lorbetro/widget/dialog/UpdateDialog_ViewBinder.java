/*
 * Makes UpdateDialog bindings: bind delegates to newBinding, which returns an
 * UpdateDialog_ViewBinding that fills the text fields and attaches the button listeners.
 */
package com.lorbetro.widget.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UpdateDialog_ViewBinder implements ViewBinder<UpdateDialog> {
  @Override
  public Unbinder bind(Finder finder, UpdateDialog target, Object source) {
    return newBinding(finder, target, source);
  }

  public Unbinder newBinding(Finder finder, UpdateDialog target, Object source) {
    return new UpdateDialog_ViewBinding<>(target, finder, source);
  }
}
