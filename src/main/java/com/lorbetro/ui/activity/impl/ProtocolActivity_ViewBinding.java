/*
 * Stores ProtocolActivity's WebView in its field after the parent binding has bound the base
 * activity's views, and clears that field in unbind.
 */
package com.lorbetro.ui.activity.impl;

import android.webkit.WebView;

import butterknife.internal.Finder;

import com.lorbetro.R;

public class ProtocolActivity_ViewBinding<T extends ProtocolActivity>
    extends LorbetroBaseActivity_ViewBinding<T> {
    
    public ProtocolActivity_ViewBinding(
        final T activity,
        Finder finder,
        Object source) {
        super(activity, finder, source);
        
        // Throws if wv_protocol is missing or is not a WebView, naming the field in the error.
        activity.webview = finder.findRequiredViewAsType(source, R.id.wv_protocol, "field 'webview'", WebView.class);
    }
    
    @Override
    public void unbind() {
        // The local copy keeps a reference for the clearing below, whatever super.unbind() does to
        // this.target.
        ProtocolActivity target = (ProtocolActivity) this.target;
        
        super.unbind();
        
        target.webview = null;
    }
}
