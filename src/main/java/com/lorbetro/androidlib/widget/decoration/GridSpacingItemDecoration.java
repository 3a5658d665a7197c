/*
 * Gives each grid cell offsets so that gaps come out even and every column loses the same width.
 * getItemOffsets derives the column from the adapter position and gives a left and right share for
 * that column, plus a top or bottom for the rows. It assumes items fill the columns in order, one
 * column each.
 */
package com.lorbetro.androidlib.widget.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even spacing between the cells of a grid with spanCount columns. Each column gives up the
 * same share of the gaps, so all cells keep one width. With includeEdge the outer edges get a
 * full spacing too; without it only the gaps between cells do.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int spacing;
    private final boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A view being removed has no adapter position, so it gets no offsets.
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Every item is taken to fill exactly one column, so full-span items throw the column
        // count off.
        int column = position % spanCount;
        if (includeEdge) {
            // e.g. 3 columns, spacing 6: left/right are 6/2, 4/4, 2/6
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            // Only the first row gets a top spacing; every row gets a bottom one, so rows end up
            // spacing apart, with spacing above and below the grid.
            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            // e.g. 3 columns, spacing 6: left/right are 0/4, 2/2, 4/0
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            // Only rows after the first get a top spacing, so there is none above the first row or
            // below the last.
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
