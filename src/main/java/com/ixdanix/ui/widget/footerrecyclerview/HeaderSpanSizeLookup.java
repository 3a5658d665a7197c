/*
 * Makes footer items in a grid span a configured number of columns, while every other item takes
 * one column.
 */
package com.ixdanix.ui.widget.footerrecyclerview;

import android.support.v7.widget.GridLayoutManager;

public class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    private FooterRecyclerViewAdapter adapter;
    private int mSpanSize = 1;

    public HeaderSpanSizeLookup(FooterRecyclerViewAdapter adapter, int spanSize) {
        this.adapter = adapter;
        this.mSpanSize = spanSize;
    }

    @Override
    public int getSpanSize(int position) {
        boolean isHeaderOrFooter = adapter.isFooter(position);
        // With a 3-column grid and spanSize 3, a footer fills a whole row and each other item
        // takes a third of it.
        return isHeaderOrFooter ? mSpanSize : 1;
    }
}
