/*
 * Binds NewsListFragment's list, refresh layout and empty layout in its constructor and clears
 * them in unbind(). unbind() also sets target to null, so a second unbind throws
 * IllegalStateException instead of running again.
 */
package com.lorbetro.ui.article;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbetro.R;
import com.lorbetro.widget.empty.EmptyLayout;

public class NewsListFragment_ViewBinding<T extends NewsListFragment> implements Unbinder {
    protected T target;

    public NewsListFragment_ViewBinding(T t, Finder finder, Object obj) {
        this.target = t;
        // Each lookup throws if the id is missing or the view has a different type; the quoted
        // text names the field in that error.
        t.newsRcv = finder.findRequiredViewAsType(obj, R.id.rcv_news, "field 'newsRcv'", RecyclerView.class);
        t.swipeRefreshLayout = finder.findRequiredViewAsType(obj, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        t.emptyLayout = finder.findRequiredViewAsType(obj, R.id.emptyLayout, "field 'emptyLayout'", EmptyLayout.class);
    }

    @Override
    public void unbind() {
        T t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.newsRcv = null;
        t.swipeRefreshLayout = null;
        t.emptyLayout = null;
        // Clearing target marks these bindings as released; the null check above relies on it.
        this.target = null;
    }
}
