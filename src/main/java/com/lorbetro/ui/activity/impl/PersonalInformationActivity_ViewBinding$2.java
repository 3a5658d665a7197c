package com.lorbetro.ui.activity.impl;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click on the sex row. It forwards to the activity's shared onClick, which must tell
 * rows apart by view id.
 */
class PersonalInformationActivity_ViewBinding$2 extends DebouncingOnClickListener {
  final PersonalInformationActivity_ViewBinding binding;
  final PersonalInformationActivity activity;

  PersonalInformationActivity_ViewBinding$2(PersonalInformationActivity_ViewBinding binding,
      PersonalInformationActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
