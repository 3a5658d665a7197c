/*
 * Wraps another adapter and reports one extra footer row, but only once the wrapped adapter holds
 * at least innerAdapterMinItemCount items.
 */
package com.ixdanix.ui.widget.footerrecyclerview;

import android.support.v7.widget.RecyclerView;

import com.lorbetro.androidlib.widget.footerrecyclerview.FooterAdapter;

/**
 * The current version's FooterAdapter (one load-more footer row after the items) under the name
 * this code gives it; the footer row shows once the list holds the minimum item count.
 */
public class FooterRecyclerViewAdapter extends FooterAdapter {

    private final RecyclerView.Adapter innerAdapter;
    /**
     * Defaults to 0, so the footer row is counted from the start.
     */
    private int innerAdapterMinItemCount;

    public FooterRecyclerViewAdapter(RecyclerView.Adapter adapter) {
        super(adapter);
        innerAdapter = adapter;
    }

    public void setInnerAdapterMinItemCount(int count) {
        innerAdapterMinItemCount = count;
        // Notifies because a new threshold can add or remove the footer row.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int items = innerAdapter.getItemCount();
        // Example with a minimum of 10: 9 items give 9 rows, and 10 items give 11.
        return items < innerAdapterMinItemCount ? items : items + 1;
    }
}
