/*
 * Builds the binding that fills RegisterActivity's view fields and click listeners, and returns it
 * as the Unbinder that clears them.
 */
package com.lorbetro.ui.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RegisterActivity_ViewBinder
        implements ViewBinder<RegisterActivity> {
    @Override
    public Unbinder bind(Finder finder, RegisterActivity target, Object source) {
        return new RegisterActivity_ViewBinding<>(target, finder, source);
    }
}
