/*
 * Serves as the Butter Knife entry point for GenderDialogFragment: bind creates the binding, whose
 * constructor fills the fields, and returns it as the Unbinder.
 */
package com.lorbetro.widget.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class GenderDialogFragment_ViewBinder implements ViewBinder<GenderDialogFragment> {
  @Override public Unbinder bind(Finder finder, GenderDialogFragment target, Object source) {
    return new GenderDialogFragment_ViewBinding<>(target, finder, source);
  }
}
