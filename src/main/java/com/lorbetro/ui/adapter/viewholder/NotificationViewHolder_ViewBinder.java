/*
 * Gives ButterKnife a way to create a NotificationViewHolder_ViewBinding for a holder. The
 * returned Unbinder clears those fields again.
 */
package com.lorbetro.ui.adapter.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class NotificationViewHolder_ViewBinder implements ViewBinder<NotificationViewHolder> {
  @Override public Unbinder bind(Finder finder, NotificationViewHolder target, Object source) {
    return new NotificationViewHolder_ViewBinding<>(target, finder, source);
  }
}
