/*
 * Entry point ButterKnife uses for GenderDialogFragment: bind wraps the target, finder and source
 * in a new GenderDialogFragment_ViewBinding and returns it as the Unbinder.
 */
package com.lorbetro.ui.widget.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GenderDialogFragment_ViewBinder implements ViewBinder<GenderDialogFragment> {
  @Override
  public Unbinder bind(Finder finder, GenderDialogFragment target, Object source) {
    return new GenderDialogFragment_ViewBinding<>(target, finder, source);
  }
}
