package com.lorbetro.ui.activity.impl;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SimpleLoginActivity_ViewBinding$1 extends DebouncingOnClickListener {
  SimpleLoginActivity_ViewBinding$1(SimpleLoginActivity_ViewBinding binding, SimpleLoginActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  final SimpleLoginActivity_ViewBinding binding;

  final SimpleLoginActivity activity;

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
