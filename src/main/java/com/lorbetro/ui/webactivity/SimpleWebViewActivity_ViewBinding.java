/*
 * Looks up the web view and its empty layout after the base activity's bindings are in place.
 * unbind() releases the base bindings first and then clears these two fields.
 */
package com.lorbetro.ui.webactivity;

import butterknife.internal.Finder;

import com.lorbetro.R;
import com.lorbetro.ui.base.LorbetroBaseActivity_ViewBinding;
import com.lorbetro.widget.empty.EmptyLayout;
import com.lorbetro.widget.webview.MyWebview;

public class SimpleWebViewActivity_ViewBinding<T extends SimpleWebViewActivity> extends LorbetroBaseActivity_ViewBinding<T> {
  public SimpleWebViewActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.webview = finder.findRequiredViewAsType(source, R.id.webview, "field 'webview'", MyWebview.class);
    target.emptyLayoutWebview = finder.findRequiredViewAsType(source, R.id.empty_layout_webview, "field 'emptyLayoutWebview'", EmptyLayout.class);
  }

  @Override
  public void unbind() {
    // Taken before super.unbind() so the two fields can still be cleared through a local reference
    // afterwards.
    T target = this.target;
    super.unbind();

    target.webview = null;
    target.emptyLayoutWebview = null;
  }
}
