/*
 * Hands a ProtocolActivity to Butter Knife for view binding: bind casts the untyped target, and
 * bindActivity builds the binding that finds the WebView.
 */
package com.lorbetro.ui.activity.impl;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProtocolActivity_ViewBinder implements ViewBinder {
    public Unbinder bindActivity(Finder finder, ProtocolActivity activity, Object source) {
        return new ProtocolActivity_ViewBinding<>(activity, finder, source);
    }
    
    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        // The cast throws ClassCastException if the target is not a ProtocolActivity.
        return bindActivity(finder, (ProtocolActivity)target, source);
    }
}
