/*
 * Runs the base binding, binds the topic screen's title text, web view and empty layout into the
 * activity, and hooks the share button to a debounced listener. unbind runs the base unbind, nulls
 * the three fields, detaches the share listener and drops the view reference.
 */
package com.lorbetro.ui.activity.impl;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lorbetro.R;
import com.lorbetro.ui.widget.empty.EmptyLayout;

public class TopicActivity_ViewBinding<T extends TopicActivity> extends LorbetroBaseActivity_ViewBinding<T> {
  /**
   * Kept only so unbind can detach the share listener.
   */
  private View viewShare;

  public TopicActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.webView = finder.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.emptyLayoutWebview = finder.findRequiredViewAsType(source, R.id.empty_layout_webview, "field 'emptyLayoutWebview'", EmptyLayout.class);
    viewShare = finder.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    viewShare.setOnClickListener(new ShareClick(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.tvTitle = null;
    target.webView = null;
    target.emptyLayoutWebview = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
  }

  static class ShareClick extends DebouncingOnClickListener {
    ShareClick(TopicActivity_ViewBinding binding, TopicActivity activity) {
      this.binding = binding;
      this.activity = activity;
    }

    final TopicActivity_ViewBinding binding;

    final TopicActivity activity;

    @Override
    public void doClick(View view) {
      // The clicked view is not passed on, because the activity's share handler takes no
      // arguments.
      activity.onClick();
    }
  }
}
