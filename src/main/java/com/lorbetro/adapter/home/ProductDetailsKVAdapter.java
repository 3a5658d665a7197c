/*
 * Shows product detail key-value pairs in a RecyclerView, optionally capped to the first N
 * entries. onCreateViewHolder picks one of three row layouts by view type, and getItemViewType
 * derives that type from the item's place relative to the end of the full list. onBindViewHolder
 * writes the pair's key and value into the holder's text views. setLimit changes only the count
 * reported to RecyclerView and does not notify it.
 */
package com.lorbetro.adapter.home;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorbetro.R;
import com.lorbetro.model.beans.product.ProductDetailReportKv;

import java.util.List;

public class ProductDetailsKVAdapter extends RecyclerView.Adapter{
    /**
     * The caller's list is kept, not copied; it is read by index in bindKv and by size in
     * getItemCount and getItemViewType.
     */
    private List<ProductDetailReportKv> items;
    // -1 means no limit on the number of shown items
    private int limit = -1;
    public ProductDetailsKVAdapter(List<ProductDetailReportKv> items) {
        this.items = items;
    }

    /**
     * Maps view type 0, 1 and 2 to item_list_kv, item_list_kv_without_line and
     * item_list_kv_with_hspace; inflating with attachToRoot false leaves attaching the row to
     * RecyclerView while parent still supplies its layout params.
     */
    public ProductDetailsKVAdapter$KvViewHolder createKvViewHolder(ViewGroup parent, int viewType) {
        View v = null;

        switch (viewType)
        {
            case 0:
                v= LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_list_kv, parent, false);
                break;
            case 1:
                v=LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_list_kv_without_line,parent,false);
                break;
            case 2:
                v=LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_list_kv_with_hspace,parent,false);
                break;
        }

        return new ProductDetailsKVAdapter$KvViewHolder(this, v);
    }

    /**
     * A null entry leaves the holder's views untouched, so a recycled row keeps the text it last
     * showed; the key is written only when the layout has a key view.
     */
    public void bindKv(ProductDetailsKVAdapter$KvViewHolder kvViewHolder, int position) {
        ProductDetailReportKv kv = items.get(position);
        if(null != kv){
            if(null != kvViewHolder.tv_key){
                kvViewHolder.tv_key.setText(kv.getKey());
            }
            kvViewHolder.tv_value.setText(kv.getValue());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createKvViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindKv((ProductDetailsKVAdapter$KvViewHolder) holder, position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // The count is the smaller of limit and size unless limit is -1: with 5 items, limit -1
        // gives 5, limit 3 gives 3 and limit 8 gives 5.
        return limit==-1?items.size():limit<=items.size()?limit:items.size();
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    // last item: type 2, second to last: type 1, others: type 0
    @Override
    public int getItemViewType(int position) {
        // With 5 items, position 4 is type 2, position 3 is type 1 and positions 0 to 2 are type
        // 0; with a single item, position 0 is type 2.
        return position==items.size()-1?2:position==items.size()-2?1:0;
    }
}
