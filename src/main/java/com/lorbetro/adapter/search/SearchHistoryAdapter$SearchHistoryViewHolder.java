/*
 * Holds the text view for one search history entry and its delete icon, binding both from the row
 * view when constructed; both views must exist in the row layout.
 */
package com.lorbetro.adapter.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbetro.R;

class SearchHistoryAdapter$SearchHistoryViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_search_item)
        TextView tvSearchItem;

        @BindView(R.id.iv_search_delete)
        ImageView ivSearchDelete;

        public SearchHistoryAdapter$SearchHistoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
