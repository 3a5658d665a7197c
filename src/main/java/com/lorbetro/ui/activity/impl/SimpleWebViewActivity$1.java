package com.lorbetro.ui.activity.impl;

import android.view.View;

class SimpleWebViewActivity$1 implements View.OnClickListener {
  SimpleWebViewActivity$1(SimpleWebViewActivity activity) {
    this.activity = activity;
  }

  final SimpleWebViewActivity activity;

  @Override
  public void onClick(View view) {
    // 重新加载
    activity.webview.reload();
  }
}
