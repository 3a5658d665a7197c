/*
 * Butter Knife binder for LorbetroRcmdFragment: it builds the matching ViewBinding, which looks up
 * the views and is returned as the Unbinder.
 */
package com.lorbetro.ui.fragment.impl;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LorbetroRcmdFragment_ViewBinder implements ViewBinder<LorbetroRcmdFragment> {
  @Override
  public Unbinder bind(Finder finder, LorbetroRcmdFragment target, Object source) {
    return new LorbetroRcmdFragment_ViewBinding<>(target, finder, source);
  }
}
