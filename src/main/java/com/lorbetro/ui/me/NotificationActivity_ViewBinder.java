/*
 * Lets ButterKnife bind NotificationActivity: bind delegates to createBinding, which builds a
 * NotificationActivity_ViewBinding whose unbind later releases the bound views and click
 * listeners.
 */
package com.lorbetro.ui.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NotificationActivity_ViewBinder implements ViewBinder<NotificationActivity> {
  @Override
  public Unbinder bind(Finder finder, NotificationActivity target, Object source) {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(Finder finder, NotificationActivity target, Object source) {
    return new NotificationActivity_ViewBinding<>(target, finder, source);
  }
}
