/*
 * Lets the binding library attach a NotificationViewHolder to its views through a binding that
 * fills its five fields and can clear them later.
 */
package com.lorbetro.adapter.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NotificationViewHolder_ViewBinder implements ViewBinder<NotificationViewHolder> {
  @Override public Unbinder bind(Finder finder, NotificationViewHolder target, Object source) {
    return new NotificationViewHolder_ViewBinding<>(target, finder, source);
  }
}
