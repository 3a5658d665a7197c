/*
 * Fills the activity's webview field from the source's webview_protocol view after the base
 * binding runs, and nulls it again in unbind().
 */
package com.lorbetro.ui.me;

import android.webkit.WebView;

import butterknife.internal.Finder;

import com.lorbetro.R;
import com.lorbetro.ui.base.LorbetroBaseActivity_ViewBinding;

public class ProtocolActivity_ViewBinding<T extends ProtocolActivity>
    extends LorbetroBaseActivity_ViewBinding<T> {
  public ProtocolActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // findRequiredViewAsType throws with the field description if the id is missing or not a
    // WebView.
    target.webview = finder.findRequiredViewAsType(source, R.id.webview_protocol, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.webview = null;
  }
}
