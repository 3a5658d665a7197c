/*
 * Fills ProductsLinearActivity's product list, swipe-refresh container and empty-state fields from
 * the view hierarchy once the parent binding has bound the base activity's views, and nulls them
 * again in unbind. The activity's own code can only use these fields between binding and unbind.
 */
package com.lorbetro.ui.activity.impl;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.internal.Finder;

import com.lorbetro.R;
import com.lorbetro.ui.widget.empty.EmptyLayout;

public class ProductsLinearActivity_ViewBinding<T extends ProductsLinearActivity>
    extends LorbetroBaseActivity_ViewBinding<T> {
    
    public ProductsLinearActivity_ViewBinding(
        final T activity,
        Finder finder,
        Object source) {
        // The parent binding runs first, so the base activity's views are bound before the ones
        // declared in the subclass.
        super(activity, finder, source);
        
        // Each required lookup throws if the id is missing or the view has another type, and the
        // quoted field name appears in that error message.
        activity.productsRcv = finder.findRequiredViewAsType(source, R.id.xrv_layout, "field 'productsRcv'", RecyclerView.class);
        activity.productsSwipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.products_swipe_refresh_layout, "field 'productsSwipeRefreshLayout'", SwipeRefreshLayout.class);
        activity.emptyLayout = finder.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", EmptyLayout.class);
    }
    
    @Override
    public void unbind() {
        // this.target is copied into a local before super.unbind(), so the fields below are
        // cleared through that reference whatever the parent unbind does to the field.
        ProductsLinearActivity target = (ProductsLinearActivity) this.target;
        
        super.unbind();
        
        target.productsRcv = null;
        target.productsSwipeRefreshLayout = null;
        target.emptyLayout = null;
    }
}
