/*
 * Creates the view binding that attaches a PersonalInformationActivity to the given source; the
 * returned Unbinder reverses it.
 */
package com.lorbetro.ui.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PersonalInformationActivity_ViewBinder
    implements ViewBinder<PersonalInformationActivity> {
  @Override
  public Unbinder bind(Finder finder, PersonalInformationActivity target, Object source) {
    return new PersonalInformationActivity_ViewBinding<>(target, finder, source);
  }
}
