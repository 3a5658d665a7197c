/*
 * Binds Inventory items: the name, the product count followed by "款商品", and a new b_2 built from
 * this adapter for the cl_feed_inventory view. A flag adds one row to the count reported by
 * getItemCount.
 */
package com.lorbetro.ui.adapter.feed;

import com.chad.library.a.a.a_2;
import com.chad.library.a.a.b_2;
import com.chad.library.a.a.g;
import com.lorbetro.R;
import com.lorbetro.model.beans.inventory.Inventory;

import java.util.List;

public class InventoryAdapter extends a_2<Inventory> {

    private boolean showHeader;

    public InventoryAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    protected void bindInventory(g helper, Inventory item) {
        helper.a(R.id.tv_feed_inventory_title, item.getName());
        // The count is the size of getProducts(), e.g. "3款商品" for three products.
        helper.a(R.id.tv_feed_inventory_quantity, item.getProducts().size() + "款商品");
        helper.a(R.id.cl_feed_inventory, new b_2(this));
    }

    @Override
    protected void b(g helper, Inventory item) {
        bindInventory(helper, (Inventory) item);
    }

    public void setShowHeader(boolean showHeader) {
        this.showHeader = showHeader;
    }

    @Override
    public int getItemCount() {
        // Adds 1 to the other terms when showHeader is set.
        return (this.showHeader ? 1 : 0) + e_3.size() + b() + c();
    }
}
