/*
 * Creates the PublishDialogFragment binding, which fills et_input and wires tv_publish; the
 * returned Unbinder later clears both.
 */
package com.lorbetro.ui.widget.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PublishDialogFragment_ViewBinder implements ViewBinder<PublishDialogFragment> {
  @Override
  public Unbinder bind(Finder finder, PublishDialogFragment target, Object source) {
    return new PublishDialogFragment_ViewBinding<>(target, finder, source);
  }
}
