/*
 * Butter Knife entry point for LorbetroBaseActivity: bind forwards to bindActivity, which returns
 * a new LorbetroBaseActivity_ViewBinding that binds the views and later serves as the Unbinder.
 */
package com.lorbetro.ui.base;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LorbetroBaseActivity_ViewBinder implements ViewBinder<LorbetroBaseActivity> {
  @Override
  public Unbinder bind(Finder finder, LorbetroBaseActivity target, Object source) {
    return bindActivity(finder,target,source);
  }
  
  public Unbinder bindActivity(Finder finder, LorbetroBaseActivity target, Object source) {
    return new LorbetroBaseActivity_ViewBinding<>(target,finder,source);
  }
}
