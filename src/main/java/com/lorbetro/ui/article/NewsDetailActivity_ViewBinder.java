/*
 * Entry point that ButterKnife calls for a NewsDetailActivity; it casts the target and returns a
 * NewsDetailActivity_ViewBinding, which does the binding and is the Unbinder.
 */
package com.lorbetro.ui.article;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewsDetailActivity_ViewBinder implements ViewBinder {
    @Override
    public Unbinder bind(Finder finder, Object obj, Object obj2) {
        return bindActivity(finder, (NewsDetailActivity) obj, obj2);
    }

    public Unbinder bindActivity(Finder finder, NewsDetailActivity newsDetailActivity, Object obj) {
        return new NewsDetailActivity_ViewBinding<>(newsDetailActivity, finder, obj);
    }
}
