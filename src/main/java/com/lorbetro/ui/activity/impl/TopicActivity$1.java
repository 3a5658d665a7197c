package com.lorbetro.ui.activity.impl;

import com.google.gson.Gson;

import com.lorbetro.androidlib.util.LogUtil;
import com.lorbetro.model.beans.article.Article2;
import com.lorbetro.net.js.JsCallback;

class TopicActivity$1 implements JsCallback {
  TopicActivity$1(TopicActivity activity) {
    this.activity = activity;
  }

  final TopicActivity activity;

  @Override
  public void onReceive(String json) {
    Gson gson = new Gson();
    try {
      activity.article = gson.fromJson(json, Article2.class);
      activity.title = activity.article.getTitle();
      if (null != activity.article && null != activity.title) {
          LogUtil.debug("setTitle " + activity.title);
        activity.showTitleOnMainThread(activity.title);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
