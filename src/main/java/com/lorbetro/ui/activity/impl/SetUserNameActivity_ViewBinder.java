/*
 * Binds a SetUserNameActivity by constructing its view binding for the given source; the returned
 * Unbinder clears what that binding set.
 */
package com.lorbetro.ui.activity.impl;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SetUserNameActivity_ViewBinder implements ViewBinder<SetUserNameActivity> {
  @Override
  public Unbinder bind(Finder finder, SetUserNameActivity target, Object source) {
    return new SetUserNameActivity_ViewBinding<>(target, finder, source);
  }
}
