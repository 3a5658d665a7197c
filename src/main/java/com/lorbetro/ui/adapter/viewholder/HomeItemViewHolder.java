/*
 * Wraps one home-list row and exposes it through sliders or categoryItem when its runtime type
 * matches, leaving the other field null. A category-button row sets neither field, so callers must
 * read the field that matches the row's view type.
 */
package com.lorbetro.ui.adapter.viewholder;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorbetro.ui.widget.homeadapterwidget.CategoryDataItem;
import com.lorbetro.ui.widget.homeadapterwidget.LorbetroSliders;

public class HomeItemViewHolder extends RecyclerView.ViewHolder {
    @Nullable public LorbetroSliders sliders;
    @Nullable public CategoryDataItem categoryItem;

    public HomeItemViewHolder(View itemView) {
        super(itemView);
        if (itemView instanceof LorbetroSliders) {
            sliders = (LorbetroSliders) itemView;
        }
        if (itemView instanceof CategoryDataItem) {
            categoryItem = (CategoryDataItem) itemView;
        }
    }
}
