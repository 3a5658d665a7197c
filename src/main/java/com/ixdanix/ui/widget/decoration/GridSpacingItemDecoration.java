/*
 * Passes the span count, spacing and edge flag straight to the library decoration of the same name
 * and adds nothing of its own.
 */
package com.ixdanix.ui.widget.decoration;

/** The current version's GridSpacingItemDecoration under the name this code gives it. */
public class GridSpacingItemDecoration extends com.lorbetro.androidlib.widget.decoration.GridSpacingItemDecoration {

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        super(spanCount, spacing, includeEdge);
    }
}
