/*
 * Butter Knife entry point for NotificationActivity: bind returns a new
 * NotificationActivity_ViewBinding, which also serves as the Unbinder.
 */
package com.lorbetro.ui.activity.impl;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NotificationActivity_ViewBinder implements ViewBinder<NotificationActivity> {
  @Override public Unbinder bind(Finder finder, NotificationActivity target, Object source) {
    return new NotificationActivity_ViewBinding<>(target, finder, source);
  }
}
