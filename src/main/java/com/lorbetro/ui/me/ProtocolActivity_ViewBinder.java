/*
 * Creates the view binding for a ProtocolActivity and returns it as the Unbinder that clears it.
 */
package com.lorbetro.ui.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProtocolActivity_ViewBinder implements ViewBinder<ProtocolActivity> {
  @Override
  public Unbinder bind(Finder finder, ProtocolActivity target, Object source) {
    return new ProtocolActivity_ViewBinding<>(target, finder, source);
  }
}
