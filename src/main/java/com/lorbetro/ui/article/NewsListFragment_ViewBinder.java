/*
 * Entry point that ButterKnife calls for a NewsListFragment; it casts the target and returns a
 * NewsListFragment_ViewBinding, which binds the views and later unbinds them.
 */
package com.lorbetro.ui.article;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewsListFragment_ViewBinder implements ViewBinder {
    @Override
    public Unbinder bind(Finder finder, Object obj, Object obj2) {
        return bindFragment(finder, (NewsListFragment) obj, obj2);
    }

    public Unbinder bindFragment(Finder finder, NewsListFragment newsListFragment, Object obj) {
        return new NewsListFragment_ViewBinding<>(newsListFragment, finder, obj);
    }
}
