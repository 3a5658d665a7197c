/*
 * Butter Knife's entry point for ScannerActivity: bind creates a ScannerActivity_ViewBinding,
 * which looks up the views and wires clicks, and returns it as the Unbinder.
 */
package com.lorbetro.ui.activity.impl;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class ScannerActivity_ViewBinder implements ViewBinder<ScannerActivity> {
  @Override public Unbinder bind(Finder finder, ScannerActivity target, Object source) {
    return new ScannerActivity_ViewBinding<>(target, finder, source);
  }
}
