/*
 * Checks, when a scroll stops, whether the last adapter position is shown and calls onLoadMore if
 * so. It works with any LinearLayoutManager, GridLayoutManager included; other layout managers are
 * ignored.
 */
package com.lorbetro.androidlib.widget.footerrecyclerview;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Calls onLoadMore once each time a scroll comes to rest with the last row (the footer) in view.
 */
public class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Only the end of a scroll counts, so onLoadMore is called once per stop, not on every
        // scrolled pixel.
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Empty lists and non-linear managers never trigger a load.
        if (!(layoutManager instanceof LinearLayoutManager) || layoutManager.getChildCount() == 0) {
            return;
        }
        int lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        // With 20 positions, 19 items plus the footer, this fires once position 19 is at least
        // partly visible.
        if (lastVisible >= layoutManager.getItemCount() - 1) {
            onLoadMore(recyclerView);
        }
    }

    /**
     * The list reached its end; view is the RecyclerView. Subclasses load the next page here.
     */
    public void onLoadMore(View view) {
    }
}
