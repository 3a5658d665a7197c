/*
 * Binds ArticleListActivity's RecyclerView, SwipeRefreshLayout and EmptyLayout fields by resource
 * id after the base activity bindings, and nulls them again on unbind.
 */
package com.lorbetro.ui.activity.impl;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.internal.Finder;

import com.lorbetro.R;
import com.lorbetro.ui.widget.empty.EmptyLayout;

public class ArticleListActivity_ViewBinding<T extends ArticleListActivity> extends LorbetroBaseActivity_ViewBinding<T>
{
    public ArticleListActivity_ViewBinding(T target, Finder finder, Object source)
    {
        super(target, finder, source);

        // findRequiredViewAsType fails with an error naming the field when the view is missing or
        // of another type, so the layout must contain all three ids.
        target.readBeansRcv = finder.findRequiredViewAsType(source, R.id.article_rcv, "field 'readBeansRcv'", RecyclerView.class);
        target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.emptyLayout = finder.findRequiredViewAsType(source, R.id.layout_empty, "field 'emptyLayout'", EmptyLayout.class);
    }

    @Override
    public void unbind()
    {
        // Kept in a local before super.unbind(), so the fields below are cleared through this
        // reference whatever the base does with this.target.
        T target = this.target;

        super.unbind();

        target.readBeansRcv = null;
        target.swipeRefreshLayout = null;
        target.emptyLayout = null;
    }
}
