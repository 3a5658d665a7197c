/*
 * Binds Inventory items into rows of a BaseQuickAdapter list, showing each name and product count
 * and wiring the function image to the library's child-click listener. getItemCount reserves one
 * extra row when mNextLoadEnable is set.
 */
package com.ixdanix.adapter.me;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorbetro.R;
import com.ixdanix.model.me.Inventory;

import java.util.List;

/**
 * 我的清单适配器
 */
public class InventoryAdapter extends BaseQuickAdapter<Inventory> {
    private boolean mNextLoadEnable;

    public InventoryAdapter(int layoutResId, List<Inventory> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Inventory inventory) {
        baseViewHolder.setText(R.id.tv_item_name, inventory.getName());
        // Appends "款商品" ("products") to the size of the inventory's product list.
        baseViewHolder.setText(R.id.tv_goods_num, inventory.getProducts().size() + "款商品");

        //设置功能按钮的监听器
        baseViewHolder.setOnClickListener(R.id.image_function,new OnItemChildClickListener());

    }

    @Override
    public int getItemCount() {
        // Example: 3 inventories, next load enabled, no header or footer give 4 rows.
        final int count = mData.size() + (mNextLoadEnable ? 1 : 0);
        return count + getHeaderViewsCount() + getFooterViewsCount();
    }

    public void setNextLoadEnable(boolean mNextLoadEnable) {
        // Only stores the flag; the row count changes once the list is refreshed.
        this.mNextLoadEnable = mNextLoadEnable;
    }

}
