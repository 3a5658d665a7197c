/*
 * Keeps a horizontal tab row, an indicator line and a ViewPager in step. setViewPager registers a
 * page listener that writes currentPosition and currentOffset on every scroll frame; dispatchDraw
 * reads them to place the indicator, and scrollToTab uses the same pair to keep the row centred.
 * addTab gives each tab a click listener that turns the pager to its index, and selectTab marks
 * the current one. onMeasure, when allowWidthFull is set, rewrites the tabs' layout params before
 * the normal measure.
 */
package com.lorbetro.androidlib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * A scrollable row of tab views bound to a ViewPager. A tap on a tab turns the pager to that
 * page; the tab of the current page is selected (setSelected, so selector colours apply), and
 * an indicator line under the tabs follows the pager while it scrolls. The row scrolls to keep
 * the current tab centred. With allowWidthFull, tabs that fit share the whole width.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    /**
     * The single child of this scroll view; every tab is added to it, and tab indices are its
     * child indices.
     */
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Indicator thickness in pixels, fixed at construction.
     */
    private final int indicatorHeight;

    private ViewPager viewPager;
    private boolean allowWidthFull;
    /**
     * The page the indicator starts from; written by the pager listener and by setViewPager, read
     * by dispatchDraw.
     */
    private int currentPosition;
    /**
     * Fraction from 0 to 1 of the way from currentPosition towards the next page, as reported by
     * onPageScrolled.
     */
    private float currentOffset;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill-viewport stretches the tab container to the strip's width when the tabs are
        // narrower, which the equal-share weights in onMeasure rely on.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);

        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        // MATCH_PARENT on the container lets it reach the full width together with
        // setFillViewport.
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // 2 dp in pixels: 6 px on a density-3.0 screen.
        indicatorHeight = Math.round(2 * getResources().getDisplayMetrics().density);
        // The indicator takes the theme's accent colour.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        // Without a colorAccent in the theme, dark grey is used.
        indicatorPaint.setColor(a.getColor(0, Color.DKGRAY));
        // The TypedArray must be recycled after reading, as the platform requires.
        a.recycle();
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                currentPosition = position;
                currentOffset = positionOffset;
                // Runs on every scroll frame, so the row follows the finger smoothly, not only
                // when a page settles.
                scrollToTab(position, positionOffset);
                // Redraws so dispatchDraw moves the indicator to the new position and offset.
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                // Selection changes only when the pager settles on a page, not while it is dragged
                // between pages.
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Syncs the strip to the pager's page at bind time, since the listener only reports later
        // changes.
        currentPosition = viewPager.getCurrentItem();
        selectTab(currentPosition);
    }

    /**
     * Appends a tab; tapping it turns the pager to the page of the same index.
     */
    public void addTab(View tab) {
        // The index is the tab count at the moment of adding, so tabs must be added in page order;
        // after removeAllTabs the indices start again from 0.
        final int position = tabsContainer.getChildCount();
        tab.setFocusable(true);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewPager != null) {
                    // The tap does nothing while no pager is bound.
                    viewPager.setCurrentItem(position);
                }
            }
        });
        tabsContainer.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // Re-selects after each add, so the new tab gets the right selected state at once.
        selectTab(viewPager != null ? viewPager.getCurrentItem() : currentPosition);
    }

    /** Drops every tab, for a strip whose pages are built anew. */
    public void removeAllTabs() {
        tabsContainer.removeAllViews();
    }

    public void setAllowWidthFull(boolean allowWidthFull) {
        this.allowWidthFull = allowWidthFull;
        // Requests a new layout so onMeasure applies or drops the equal-share widths.
        requestLayout();
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            // A position outside the tabs leaves every tab unselected.
            tabsContainer.getChildAt(i).setSelected(i == position);
        }
    }

    private void scrollToTab(int position, float offset) {
        View tab = tabsContainer.getChildAt(position);
        if (tab == null) {
            return;
        }
        // Puts the point that lies offset of the way across the tab at the strip's centre; with
        // strip width 400, tab left 300, width 100 and offset 0.5, x = 300 + 50 - 150 = 200.
        // HorizontalScrollView.scrollTo clamps the value, so tabs near either end scroll only as
        // far as the row goes.
        int x = tab.getLeft() + (int) (offset * tab.getWidth()) - (getWidth() - tab.getWidth()) / 2;
        scrollTo(x, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An unspecified width gives nothing to share, so the tabs keep their own widths.
        if (allowWidthFull && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            // Natural widths first; if they fit, every tab gets an equal share of the width.
            int available = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
            int total = 0;
            for (int i = 0; i < tabsContainer.getChildCount(); i++) {
                View tab = tabsContainer.getChildAt(i);
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tab.getLayoutParams();
                // Going back to natural widths on every pass means that once the tabs no longer
                // fit, for example after a tab is added, they drop their equal shares and the row
                // scrolls instead.
                lp.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                lp.weight = 0;
                tab.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                total += tab.getMeasuredWidth();
            }
            // Equal shares, not natural widths plus extra: with 360 px available and tabs of 100,
            // 120 and 90, each gets 120.
            if (total <= available) {
                for (int i = 0; i < tabsContainer.getChildCount(); i++) {
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tabsContainer.getChildAt(i).getLayoutParams();
                    lp.width = 0;
                    lp.weight = 1;
                }
            }
        }
        // Runs after the params are rewritten, so the container is measured with the new widths
        // and weights.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawn after the tabs, so a tab background does not cover the line.
        super.dispatchDraw(canvas);
        View tab = tabsContainer.getChildAt(currentPosition);
        // Nothing is drawn when there are no tabs or the position has no tab.
        if (tab == null) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        // Between two pages the line slides from one tab towards the next.
        View next = tabsContainer.getChildAt(currentPosition + 1);
        if (currentOffset > 0f && next != null) {
            // With one tab at 0 to 100, the next at 100 to 180 and offset 0.25, the line spans 25
            // to 120.
            left += currentOffset * (next.getLeft() - left);
            right += currentOffset * (next.getRight() - right);
        }
        // The line sits on the inner bottom edge, above the bottom padding.
        int bottom = getHeight() - getPaddingBottom();
        // Tab coordinates are relative to the container, which starts after the left padding, so
        // that padding is added back.
        canvas.drawRect(left + getPaddingLeft(), bottom - indicatorHeight, right + getPaddingLeft(), bottom, indicatorPaint);
    }
}
