/*
 * Holds the key and value text views of one row in the product detail key-value list, binding them
 * from the row view when constructed; the value view must exist, while the key view may be absent.
 */
package com.lorbetro.adapter.home;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbetro.R;

class ProductDetailsKVAdapter$KvViewHolder extends RecyclerView.ViewHolder {
        /**
         * Stays null when the inflated row layout has no view with this id; bindKv checks for that
         * before writing the key.
         */
        @Nullable
        @BindView(R.id.tv_kv_key)
        TextView tv_key;
        @BindView(R.id.tv_kv_value)
        TextView tv_value;

        final ProductDetailsKVAdapter adapter;
        public ProductDetailsKVAdapter$KvViewHolder(ProductDetailsKVAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            ButterKnife.bind(this, itemView);
        }
    }
