package com.lorbetro.ui.article;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Casts the untyped target to TopicActivity, throwing ClassCastException otherwise, and returns a
 * TopicActivity_ViewBinding that serves as its Unbinder.
 */
public final class TopicActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindActivity(finder, (TopicActivity) target, source);
  }

  public Unbinder bindActivity(Finder finder, TopicActivity target, Object source) {
    return new TopicActivity_ViewBinding<>(target, finder, source);
  }
}
