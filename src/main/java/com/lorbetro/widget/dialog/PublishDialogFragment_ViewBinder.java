/*
 * Serves as the Butter Knife entry point for PublishDialogFragment: bind passes the target, finder
 * and source to a new binding object and returns it as the Unbinder.
 */
package com.lorbetro.widget.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class PublishDialogFragment_ViewBinder implements ViewBinder<PublishDialogFragment> {
  @Override public Unbinder bind(Finder finder, PublishDialogFragment target, Object source) {
    return new PublishDialogFragment_ViewBinding<>(target, finder, source);
  }
}
