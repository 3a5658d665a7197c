/*
 * Finds InventorySelectActivity's views in the given source, stores them in the activity's fields
 * and routes clicks on the add and create buttons to the activity's onClick. The constructor runs
 * the base class binding before its own lookups. unbind undoes the base part first, then nulls
 * every field it set and removes both listeners. The two listener classes differ only in the
 * button each is attached to.
 */
package com.lorbetro.ui.activity.impl;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorbetro.R;

public class InventorySelectActivity_ViewBinding<T extends InventorySelectActivity>
        extends LorbetroBaseActivity_ViewBinding<T> {
    /**
     * Held only so unbind can remove the listener. The activity's addToInventoryBtn is the same
     * view but is nulled separately.
     */
    private View viewAddToInventory;
    /**
     * bt_create_1 has no field on the activity, so this is the only reference unbind can use to
     * clear its listener.
     */
    private View viewCreate;

    public InventorySelectActivity_ViewBinding(final T target, Finder finder, Object source) {
        super(target, finder, source);

        View view;
        // findRequiredViewAsType throws if the id is not in the layout or the view is of another
        // type. The quoted text names the field in that error.
        target.inventoryListRcv = finder.findRequiredViewAsType(source, R.id.rcv_inventory_list, "field 'inventoryListRcv'", RecyclerView.class);
        target.mNoDataView = finder.findRequiredViewAsType(source, R.id.list_no_data, "field 'mNoDataView'", LinearLayout.class);
        target.ivLevelProduct = finder.findRequiredViewAsType(source, R.id.iv_level_product, "field 'ivLevelProduct'", SimpleDraweeView.class);
        target.tvLevelProductName = finder.findRequiredViewAsType(source, R.id.tv_level_product_name, "field 'tvLevelProductName'", TextView.class);
        target.tvLevelPublisherName = finder.findRequiredViewAsType(source, R.id.tv_level_publisher_name, "field 'tvLevelPublisherName'", TextView.class);
        target.ivLevel = finder.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
        // A single lookup serves both the field and the click listener, so they always refer to
        // the same view.
        view = finder.findRequiredView(source, R.id.bt_add_to_inventory, "field 'addToInventoryBtn' and method 'onClick'");
        target.addToInventoryBtn = finder.castView(view, R.id.bt_add_to_inventory, "field 'addToInventoryBtn'", Button.class);
        viewAddToInventory = view;
        view.setOnClickListener(new AddToInventoryClick(this, target));
        view = finder.findRequiredView(source, R.id.bt_create_1, "method 'onClick'");
        viewCreate = view;
        view.setOnClickListener(new CreateClick(this, target));
    }

    @Override
    public void unbind() {
        // Kept in a local so the fields can still be nulled after super.unbind() has run.
        T target = this.target;

        super.unbind();

        target.inventoryListRcv = null;
        target.mNoDataView = null;
        target.ivLevelProduct = null;
        target.tvLevelProductName = null;
        target.tvLevelPublisherName = null;
        target.ivLevel = null;
        target.addToInventoryBtn = null;

        // Removing the listeners drops their references to the activity, so unbind leaves no view
        // pointing back at it.
        viewAddToInventory.setOnClickListener(null);
        viewAddToInventory = null;
        viewCreate.setOnClickListener(null);
        viewCreate = null;
    }

    /**
     * Forwards clicks on the add button to the activity's onClick, which picks the action by view
     * id. Being debounced, a quick double tap reaches doClick once.
     */
    static class AddToInventoryClick extends DebouncingOnClickListener {
        final InventorySelectActivity_ViewBinding binding;
        final InventorySelectActivity activity;
        AddToInventoryClick(InventorySelectActivity_ViewBinding binding, InventorySelectActivity activity) {
            this.binding = binding;
            this.activity = activity;
        }

        @Override
        public void doClick(View view){
            activity.onClick(view);
        }

    }

    /**
     * Same forwarding for the create button. onClick's bt_create_1 case opens the create screen
     * with request code 0.
     */
    static class CreateClick extends DebouncingOnClickListener {
        final InventorySelectActivity_ViewBinding binding;
        final InventorySelectActivity activity;
        CreateClick(InventorySelectActivity_ViewBinding binding, InventorySelectActivity activity) {
            this.binding = binding;
            this.activity = activity;
        }

        @Override
        public void doClick(View view){
            activity.onClick(view);
        }

    }
}
