/*
 * Makes ShareDialog bindings: bind delegates to newBinding, which returns a
 * ShareDialog_ViewBinding that attaches the share-button listeners.
 */
package com.lorbetro.widget.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShareDialog_ViewBinder implements ViewBinder<ShareDialog> {
  @Override
  public Unbinder bind(Finder finder, ShareDialog target, Object source) {
    return newBinding(finder, target, source);
  }

  public Unbinder newBinding(Finder finder, ShareDialog target, Object source) {
    return new ShareDialog_ViewBinding<>(target, finder, source);
  }
}
