package com.lorbetro.ui.activity.impl;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TopicActivity_ViewBinding$1 extends DebouncingOnClickListener {
  TopicActivity_ViewBinding$1(TopicActivity_ViewBinding binding, TopicActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  final TopicActivity_ViewBinding binding;

  final TopicActivity activity;

  @Override
  public void doClick(View view) {
    activity.onClick();
  }
}
