/*
 * Adds no behaviour to FooterAdapter; it only passes the adapter through to it.
 */
package com.lorbetro.androidlib.widget.footerrecyclerview;

import android.support.v7.widget.RecyclerView;

/**
 * The later version's name for FooterAdapter.
 */
public class FooterRecyclerAdapter extends FooterAdapter {

    public FooterRecyclerAdapter(RecyclerView.Adapter adapter) {
        super(adapter);
    }
}
