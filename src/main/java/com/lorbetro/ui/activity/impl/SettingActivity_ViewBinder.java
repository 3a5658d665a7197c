/*
 * Butter Knife entry point for SettingActivity: bind passes straight to bindActivity, which
 * returns a new SettingActivity_ViewBinding as the Unbinder.
 */
package com.lorbetro.ui.activity.impl;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SettingActivity_ViewBinder implements ViewBinder<SettingActivity> {
  @Override
  public Unbinder bind(Finder finder, SettingActivity target, Object source) {
    return bindActivity(finder, target, source);
  }

  public Unbinder bindActivity(Finder finder, SettingActivity target, Object source) {
    return new SettingActivity_ViewBinding<>(target, finder, source);
  }
}
