/*
 * Hands a RegisterActivity to Butter Knife for view binding: bind casts the untyped target, and
 * bindActivity builds the binding that finds the views and attaches the click listeners.
 */
package com.lorbetro.ui.activity.impl;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RegisterActivity_ViewBinder implements ViewBinder {
    public Unbinder bindActivity(Finder finder, RegisterActivity activity, Object source) {
        return new RegisterActivity_ViewBinding<>(activity, finder, source);
    }
    
    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        // The cast throws ClassCastException if the target is not a RegisterActivity.
        return bindActivity(finder, (RegisterActivity)target, source);
    }
}
