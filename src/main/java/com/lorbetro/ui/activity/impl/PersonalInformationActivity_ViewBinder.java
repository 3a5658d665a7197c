/*
 * Butter Knife entry point for PersonalInformationActivity: bind creates a
 * PersonalInformationActivity_ViewBinding for the target and view source and returns it as the
 * Unbinder.
 */
package com.lorbetro.ui.activity.impl;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class PersonalInformationActivity_ViewBinder implements ViewBinder<PersonalInformationActivity> {
  @Override
  public Unbinder bind(Finder finder, PersonalInformationActivity target, Object source) {
    return new PersonalInformationActivity_ViewBinding<>(target, finder, source);
  }
}
