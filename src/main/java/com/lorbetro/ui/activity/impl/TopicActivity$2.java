package com.lorbetro.ui.activity.impl;

class TopicActivity$2 implements Runnable {
  TopicActivity$2(TopicActivity activity, String text) {
    this.activity = activity;
    this.text = text;
  }

  final TopicActivity activity;

  final String text;

  @Override
  public void run() {
    activity.tvTitle.setText(text);
  }
}
