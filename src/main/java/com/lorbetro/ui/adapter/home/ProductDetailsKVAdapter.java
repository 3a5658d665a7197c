/*
 * Shows ProductDetailReportKv entries as rows of key and value text, with one layout for all rows.
 * Each KvViewHolder gets its two TextViews from ButterKnife in its constructor, and
 * onBindViewHolder copies the entry's key and value into them.
 */
package com.lorbetro.ui.adapter.home;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorbetro.R;
import com.lorbetro.model.beans.product.ProductDetailReportKv;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

public class ProductDetailsKVAdapter extends RecyclerView.Adapter<ProductDetailsKVAdapter.KvViewHolder> {
    private List<ProductDetailReportKv> items;

    public ProductDetailsKVAdapter(List<ProductDetailReportKv> items) {
        this.items = items;
    }

    @Override
    public KvViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_kv,parent,false);
        return new KvViewHolder(view);
    }

    @Override
    public void onBindViewHolder(KvViewHolder holder, int position) {
        ProductDetailReportKv kv = items.get(position);

        if (items !=null){
            holder.tv_key.setText(kv.getKey());
            holder.tv_value.setText(kv.getValue());
        }
    }

    @Override
    public long getItemId(int position) {
        // A row's id equals its position, so row 3 has id 3.
        return position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class KvViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_key)
        TextView tv_key;
        @BindView(R.id.tv_value)
        TextView tv_value;

        public KvViewHolder(View view) {
            super(view);
            // Fills tv_key and tv_value from the inflated view before onBindViewHolder uses them.
            ButterKnife.bind(this, view);
        }
    }
}
