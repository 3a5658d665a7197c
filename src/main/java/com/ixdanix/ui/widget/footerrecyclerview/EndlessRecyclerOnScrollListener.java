/*
 * Routes the base listener's onLoadMore to onLoadNextPage, which is empty here. A subclass
 * overrides onLoadNextPage to fetch the next page.
 */
package com.ixdanix.ui.widget.footerrecyclerview;

import android.view.View;

/** The current version's EndlessRecyclerOnScrollListener, asking for the next page through onLoadNextPage. */
public class EndlessRecyclerOnScrollListener extends com.lorbetro.androidlib.widget.footerrecyclerview.EndlessRecyclerOnScrollListener
        implements OnListLoadNextPageListener {

    @Override
    public void onLoadMore(View view) {
        onLoadNextPage(view);
    }

    @Override
    public void onLoadNextPage(View view) {
    }
}
