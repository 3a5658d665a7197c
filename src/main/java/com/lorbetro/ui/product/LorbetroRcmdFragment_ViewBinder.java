/*
 * Butter Knife entry point for LorbetroRcmdFragment: bind passes straight to bindFragment, which
 * returns a new LorbetroRcmdFragment_ViewBinding as the Unbinder.
 */
package com.lorbetro.ui.product;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LorbetroRcmdFragment_ViewBinder implements ViewBinder<LorbetroRcmdFragment> {
  @Override
  public Unbinder bind(Finder finder, LorbetroRcmdFragment target, Object source) {
    return bindFragment(finder, target, source);
  }

  public Unbinder bindFragment(Finder finder, LorbetroRcmdFragment target, Object source) {
    return new LorbetroRcmdFragment_ViewBinding<>(target, finder, source);
  }
}
