/*
 * Creates the BaseArticleActivity_ViewBinding that binds a BaseArticleActivity's views and click
 * handlers, and returns it as the Unbinder.
 */
package com.lorbetro.ui.activity.impl;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaseArticleActivity_ViewBinder implements ViewBinder<BaseArticleActivity> {
    @Override public Unbinder bind(Finder finder, BaseArticleActivity target, Object source) {
        return new BaseArticleActivity_ViewBinding<>(target, finder, source);
    }
}
