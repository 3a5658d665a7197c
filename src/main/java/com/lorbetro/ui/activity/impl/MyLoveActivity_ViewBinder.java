/*
 * Butter Knife entry point for MyLoveActivity: bind returns a new MyLoveActivity_ViewBinding,
 * which also serves as the Unbinder.
 */
package com.lorbetro.ui.activity.impl;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyLoveActivity_ViewBinder implements ViewBinder<MyLoveActivity> {
  @Override public Unbinder bind(Finder finder, MyLoveActivity target, Object source) {
    return new MyLoveActivity_ViewBinding<>(target, finder, source);
  }
}
