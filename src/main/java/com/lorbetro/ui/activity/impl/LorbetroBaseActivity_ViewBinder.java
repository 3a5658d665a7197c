/*
 * Butter Knife entry point for LorbetroBaseActivity: bind creates a
 * LorbetroBaseActivity_ViewBinding for the target and view source and returns it as the Unbinder
 * that later undoes the binding.
 */
package com.lorbetro.ui.activity.impl;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class LorbetroBaseActivity_ViewBinder implements ViewBinder<LorbetroBaseActivity> {
  @Override
  public Unbinder bind(Finder finder, LorbetroBaseActivity target, Object source) {
    return new LorbetroBaseActivity_ViewBinding<>(target, finder, source);
  }
}
