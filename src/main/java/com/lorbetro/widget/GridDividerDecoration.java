/*
 * Item decoration for a RecyclerView grid. It pads every item by one fixed size on all four sides
 * and paints the theme's list divider below and to the right of each visible child. The drawable
 * comes from android.R.attr.listDivider in the given context's theme, and the padding comes from a
 * dimension resource; both are read once in the constructor. onDraw runs before the items are
 * drawn, so any part of a divider lying under an item is covered.
 */
package com.lorbetro.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorbetro.R;

public class GridDividerDecoration extends RecyclerView.ItemDecoration {
    private final int[] attrs = new int[]{android.R.attr.listDivider};
    private Drawable divider;
    private int dividerSize;

    public GridDividerDecoration(Context context) {

        final TypedArray a = context.obtainStyledAttributes(attrs);
        divider = a.getDrawable(0);
        // recycle() returns the TypedArray to its pool; the drawable has already been taken out,
        // so it stays usable.
        a.recycle();
        dividerSize = context.getResources().getDimensionPixelSize(R.dimen.divider_size_online_local);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        drawHorizontalDividers(c, parent);
        drawVerticalDividers(c, parent);
    }

    public void drawHorizontalDividers(Canvas c, RecyclerView parent) {

        if (parent.getChildCount() == 0) {
            return;
        }

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            // The line spans the child plus its inset on both sides. For example, a child from 100
            // to 300 with no margins and dividerSize 4 gives left 96 and right 304, and the line's
            // top sits at the child's bottom plus 4.
            final int left = child.getLeft() - params.leftMargin - dividerSize;
            final int right = child.getRight() + params.rightMargin + dividerSize;
            final int top = child.getBottom() + params.bottomMargin + dividerSize;
            final int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    public void drawVerticalDividers(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            final int left = child.getRight() + params.rightMargin + dividerSize;
            // Thickness comes from the drawable's intrinsic width, just as the horizontal line's
            // thickness comes from its intrinsic height.
            final int right = left + divider.getIntrinsicWidth();
            final int top = child.getTop() - params.topMargin - dividerSize;
            final int bottom = child.getBottom() + params.bottomMargin + dividerSize;
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // An equal inset on every side puts two neighbouring items 2 × dividerSize apart.
        outRect.set(dividerSize, dividerSize, dividerSize, dividerSize);
    }
}
