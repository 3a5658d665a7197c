/*
 * Tells a GridLayoutManager how many columns each position takes, asking the FooterAdapter which
 * position is the footer.
 */
package com.lorbetro.androidlib.widget.footerrecyclerview;

import android.support.v7.widget.GridLayoutManager;

/**
 * Lets the footer row of a FooterAdapter take spanSize columns (pass the grid's span count for
 * a full-width footer); every other row takes one.
 */
public class FooterSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    private final FooterAdapter adapter;
    private final int spanSize;

    public FooterSpanSizeLookup(FooterAdapter adapter, int spanSize) {
        this.adapter = adapter;
        this.spanSize = spanSize;
    }

    @Override
    public int getSpanSize(int position) {
        // Every other position takes one column, so wrapped items that should span more than one
        // column will not.
        return adapter.isFooter(position) ? spanSize : 1;
    }
}
