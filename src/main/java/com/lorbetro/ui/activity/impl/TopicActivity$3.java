package com.lorbetro.ui.activity.impl;

import android.view.View;

class TopicActivity$3 implements View.OnClickListener {
  TopicActivity$3(TopicActivity activity) {
    this.activity = activity;
  }

  final TopicActivity activity;

  @Override
  public void onClick(View v) {
    // 重新加载
    activity.webView.reload();
  }
}
