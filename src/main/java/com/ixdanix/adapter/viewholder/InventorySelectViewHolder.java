/*
 * Caches the views of one selectable inventory row: a checkbox, the row container, the inventory
 * name and a count.
 */
package com.ixdanix.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorbetro.R;

public class InventorySelectViewHolder extends RecyclerView.ViewHolder {
    /**
     * Refers to the same view as cbInventory, since both are assigned from the item_product_cb
     * lookup. Checking or reading through either field acts on one checkbox.
     */
    public CheckBox checkBox;
    public CheckBox cbInventory;
    public LinearLayout llItem;
    public TextView tvInventoryName;
    public TextView tvNum;

    public InventorySelectViewHolder(View view) {
        super(view);
        cbInventory = (CheckBox) view.findViewById(R.id.item_product_cb);
        llItem = (LinearLayout) view.findViewById(R.id.ll_item);
        tvInventoryName = (TextView) view.findViewById(R.id.tv_inventory_name);
        tvNum = (TextView) view.findViewById(R.id.tv_inventory_num);
        checkBox = (CheckBox) view.findViewById(R.id.item_product_cb);
    }
}
