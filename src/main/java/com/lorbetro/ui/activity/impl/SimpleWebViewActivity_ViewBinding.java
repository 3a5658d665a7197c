/*
 * Runs the base binding, then assigns the web view and empty layout to the activity's fields; both
 * ids must exist in the layout. unbind runs the base unbind and then nulls both fields, using the
 * target copied beforehand.
 */
package com.lorbetro.ui.activity.impl;

import android.webkit.WebView;

import butterknife.internal.Finder;

import com.lorbetro.R;
import com.lorbetro.ui.widget.empty.EmptyLayout;

public class SimpleWebViewActivity_ViewBinding<T extends SimpleWebViewActivity> extends LorbetroBaseActivity_ViewBinding<T> {
  public SimpleWebViewActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.webview = finder.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.emptyLayoutWebview = finder.findRequiredViewAsType(source, R.id.empty_layout_webview, "field 'emptyLayoutWebview'", EmptyLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.webview = null;
    target.emptyLayoutWebview = null;
  }
}
