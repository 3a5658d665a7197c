/*
 * Builds a horizontally scrolling row of text tabs inside a TabStrip, keeps one Tab selected and
 * draws an accent-coloured line under it. addTab gives each Tab its index as position and a
 * TextView whose click calls select on that Tab, and selectTab restyles the views, notifies the
 * listener and moves the indicator. Without a pager, selectTab animates the indicator and the
 * scroll itself. Once setupWithViewPager has linked a pager, selectTab only turns the pager, and
 * the pager's onPageScrolled callbacks drive the indicator and scroll. TabStrip holds the
 * indicator's position and recomputes its pixel bounds on each layout, so a position set before
 * the tabs are measured is still drawn under the right tab.
 */
package com.lorbetro.ui.widget.tablayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 选项卡: a scrollable row of text tabs with an indicator line under the selected one.
 * Linked to a ViewPager, a tap on a tab turns the pager and the pager's scrolling moves the
 * indicator; without one, the indicator slides to a tapped tab. The row scrolls to keep the
 * selected tab centred. Selected tabs take the theme's accent colour.
 */
public class TabLayout extends HorizontalScrollView {
    /**
     * Length in milliseconds of the indicator and scroll animation, which is used only when no
     * pager is linked.
     */
    private static final int ANIMATION_DURATION = 300;

    /**
     * In display order. addTab appends to this list and to tabStrip together, so a tab's position
     * is both its index here and the child index of its view.
     */
    private final ArrayList<Tab> tabs = new ArrayList<>();
    private final TabStrip tabStrip;
    private final ColorStateList tabTextColors;
    private final int tabPadding;

    private Tab selectedTab;
    private OnTabSelectedListener onTabSelectedListener;
    private ViewPager viewPager;
    /**
     * The last scroll state the linked pager reported. selectTab snaps the indicator only while
     * this is idle, so a tap during a drag or settle does not fight the pager's own onPageScrolled
     * updates.
     */
    private int pagerScrollState = ViewPager.SCROLL_STATE_IDLE;
    /**
     * Kept so that a new animateToTab can cancel a running animation before it reads the
     * indicator's current bounds as its starting point.
     */
    private ValueAnimatorCompat animator;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);

        float density = getResources().getDisplayMetrics().density;
        // This is 12 dp in pixels. For example, at a density of 2.0, Math.round(24.0) gives 24 px
        // of padding on each side of every tab.
        tabPadding = Math.round(12 * density);

        // Indexes 0 and 1 below follow the order of this attribute array. A theme that lacks
        // either attribute falls back to dark grey for the accent or grey for normal text.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent, android.R.attr.textColorSecondary});
        int accent = a.getColor(0, Color.DKGRAY);
        int normal = a.getColor(1, Color.GRAY);
        a.recycle();
        // A ColorStateList matches its entries in order, so the selected entry must come first.
        // The empty state set matches any view and so colours every unselected tab.
        tabTextColors = new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}}, new int[]{accent, normal});

        // The accent colour is reused for the indicator line, which is 2 dp high.
        tabStrip = new TabStrip(context, accent, Math.round(2 * density));
        addView(tabStrip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public Tab newTab() {
        return new Tab(this);
    }

    /**
     * Appends the tab. The first tab added is selected.
     */
    public void addTab(Tab tab) {
        // The position is set from the size before adding, so the first tab gets 0 and the second
        // gets 1, matching the child index its view receives just below.
        tab.setPosition(tabs.size());
        tabs.add(tab);
        tabStrip.addView(createTabView(tab), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // selectedTab is null on a new layout or after removeAllTabs, so the first tab added after
        // either is selected.
        if (selectedTab == null) {
            selectTab(tab);
        }
    }

    public void removeAllTabs() {
        // Tabs that are still held elsewhere are given Tab.INVALID_POSITION, so they no longer
        // report an index into the cleared list.
        for (Tab tab : tabs) {
            tab.setPosition(Tab.INVALID_POSITION);
        }
        tabs.clear();
        tabStrip.removeAllViews();
        // Cleared without calling the listener, so the next addTab treats its tab as the first one
        // and selects it.
        selectedTab = null;
    }

    public int getTabCount() {
        return tabs.size();
    }

    public Tab getTabAt(int index) {
        // An out-of-range index gives null instead of throwing. The current-page lookup at the end
        // of setupWithViewPager depends on this when the pager has no pages.
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    public int getSelectedTabPosition() {
        return selectedTab != null ? selectedTab.getPosition() : Tab.INVALID_POSITION;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        onTabSelectedListener = listener;
    }

    /**
     * Makes one tab per page the pager's adapter has now (titled by getPageTitle) and keeps tabs
     * and pager in step from then on. Tabs for pages added later are added with addTab.
     */
    public void setupWithViewPager(ViewPager viewPager) {
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter == null) {
            throw new IllegalArgumentException("ViewPager does not have a PagerAdapter set");
        }
        removeAllTabs();
        // Tabs reflect the adapter's pages at this moment only.
        for (int i = 0; i < adapter.getCount(); i++) {
            addTab(newTab().setText(adapter.getPageTitle(i)));
        }
        // Set after the tabs, so selecting the first one added does not turn the pager to page 0.
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the page whose left edge is showing, and positionOffset is the
                // fraction of the way to the next page. Both are passed straight on, so the
                // indicator and the scroll follow a drag continuously.
                tabStrip.setIndicatorPosition(position, positionOffset);
                scrollTo(calculateScrollX(position, positionOffset), 0);
            }

            @Override
            public void onPageSelected(int position) {
                // The same-position check stops a second selectTab after selectTab itself called
                // setCurrentItem, because by then selectedTab already has that position. Pages
                // that have no tab are ignored.
                if (position != getSelectedTabPosition() && position < getTabCount()) {
                    selectTab(getTabAt(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                pagerScrollState = state;
            }
        });
        // When the current page is 0, the first tab is already selected, so this only triggers
        // onTabReselected. For any other page it selects that tab, and because the pager is
        // already on that page the indicator snaps when the pager is idle.
        Tab current = getTabAt(viewPager.getCurrentItem());
        if (current != null) {
            selectTab(current);
        }
    }

    void updateTab(int position) {
        // Child index equals tab position. A position with no view gives null and is skipped.
        TextView view = (TextView) tabStrip.getChildAt(position);
        if (view != null) {
            view.setText(tabs.get(position).getText());
        }
    }

    void selectTab(Tab tab) {
        // Choosing the tab that is already selected only reports a reselect. From here on, tab
        // must be non-null, because its position is read below.
        if (tab == selectedTab) {
            if (tab != null && onTabSelectedListener != null) {
                onTabSelectedListener.onTabReselected(tab);
            }
            return;
        }
        Tab previous = selectedTab;
        selectedTab = tab;
        int position = tab.getPosition();
        // Every child is rewritten, so only the view at position carries the selected state, and
        // with it the accent colour from tabTextColors.
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            tabStrip.getChildAt(i).setSelected(i == position);
        }
        if (previous != null && onTabSelectedListener != null) {
            onTabSelectedListener.onTabUnselected(previous);
        }
        if (onTabSelectedListener != null) {
            onTabSelectedListener.onTabSelected(tab);
        }

        if (viewPager == null) {
            animateToTab(position);
        } else if (viewPager.getCurrentItem() != position) {
            // The pager's scrolling then moves the indicator.
            viewPager.setCurrentItem(position);
        } else if (pagerScrollState == ViewPager.SCROLL_STATE_IDLE) {
            // The pager is already on this page and not moving, so no onPageScrolled will follow;
            // the indicator and the scroll are set directly instead.
            tabStrip.setIndicatorPosition(position, 0f);
            scrollTo(calculateScrollX(position, 0f), 0);
        }
    }

    private TextView createTabView(final Tab tab) {
        TextView view = new TextView(getContext());
        view.setText(tab.getText());
        view.setGravity(Gravity.CENTER);
        view.setSingleLine(true);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setTextColor(tabTextColors);
        view.setPadding(tabPadding, 0, tabPadding, 0);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                tab.select();
            }
        });
        return view;
    }

    /**
     * Scroll position that centres the tab at position, moved offset of the way to the next one.
     */
    private int calculateScrollX(int position, float offset) {
        View tab = tabStrip.getChildAt(position);
        // A position with no view keeps the current scroll.
        if (tab == null) {
            return getScrollX();
        }
        View next = tabStrip.getChildAt(position + 1);
        int nextWidth = next != null ? next.getWidth() : 0;
        // At offset 0 the tab's centre lines up with this view's centre. At offset 1 the result
        // has moved half of each width, which is centre to centre. Example: left 300, width 100,
        // next width 120, view width 400, offset 0.5 gives 300 + 55 + 50 - 200 = 205.
        return tab.getLeft() + (int) ((tab.getWidth() + nextWidth) * offset * 0.5f)
                + tab.getWidth() / 2 - getWidth() / 2;
    }

    private void animateToTab(final int position) {
        final View target = tabStrip.getChildAt(position);
        // With no view, no window or no width, there is nothing to animate. Only the position is
        // recorded, and the strip's next layout computes the real bounds.
        if (target == null || getWindowToken() == null || getWidth() == 0) {
            tabStrip.setIndicatorPosition(position, 0f);
            return;
        }
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
        // The start is wherever the indicator is drawn now, which may be partway through an
        // animation that was just cancelled.
        final int startLeft = tabStrip.indicatorLeft;
        final int startRight = tabStrip.indicatorRight;
        animator = AnimatorCompat.createAnimator();
        animator.setIntValues(getScrollX(), calculateScrollX(position, 0f));
        animator.setDuration(ANIMATION_DURATION);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new AnimationUpdateListener() {
            @Override
            public void onAnimationUpdate() {
                // One fraction moves both edges from their start toward the target view's edges,
                // while the scroll follows the animator's int values between the two scroll
                // positions.
                float fraction = animator.getAnimatedFraction();
                scrollTo(animator.getAnimatedIntValue(), 0);
                tabStrip.setIndicatorBounds(
                        startLeft + Math.round(fraction * (target.getLeft() - startLeft)),
                        startRight + Math.round(fraction * (target.getRight() - startRight)));
            }
        });
        animator.addListener(new AnimationStateListener() {
            @Override
            public void onAnimationStart() {
            }

            @Override
            public void onAnimationEnd() {
                // Until this runs, the strip's selectedPosition still names the old tab. Setting
                // it here makes later layouts recompute the bounds under the new tab instead of
                // the old one.
                tabStrip.setIndicatorPosition(position, 0f);
            }

            @Override
            public void onAnimationCancel() {
            }
        });
        animator.start();
    }

    /**
     * The row of tab views; draws the indicator under them.
     */
    private static class TabStrip extends LinearLayout {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int indicatorHeight;
        /**
         * selectedPosition and selectionOffset are the inputs that updateIndicator turns into
         * pixel bounds on every layout. indicatorLeft and indicatorRight are the drawn result,
         * which the animation also sets directly.
         */
        private int selectedPosition;
        private float selectionOffset;
        int indicatorLeft;
        int indicatorRight;

        TabStrip(Context context, int color, int indicatorHeight) {
            super(context);
            setOrientation(HORIZONTAL);
            paint.setColor(color);
            this.indicatorHeight = indicatorHeight;
        }

        void setIndicatorPosition(int position, float offset) {
            selectedPosition = position;
            selectionOffset = offset;
            updateIndicator();
        }

        void setIndicatorBounds(int left, int right) {
            indicatorLeft = left;
            indicatorRight = right;
            invalidate();
        }

        private void updateIndicator() {
            View tab = getChildAt(selectedPosition);
            // With no view at the position, the bounds become empty, and dispatchDraw then draws
            // nothing.
            if (tab == null) {
                setIndicatorBounds(0, 0);
                return;
            }
            int left = tab.getLeft();
            int right = tab.getRight();
            View next = getChildAt(selectedPosition + 1);
            // Each edge moves toward the matching edge of the next tab. Example: tab 0..100, next
            // 100..260, offset 0.25 gives left 0 + round(25) = 25 and right 100 + round(40) = 140.
            if (selectionOffset > 0f && next != null) {
                left += Math.round(selectionOffset * (next.getLeft() - left));
                right += Math.round(selectionOffset * (next.getRight() - right));
            }
            setIndicatorBounds(left, right);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            super.onLayout(changed, l, t, r, b);
            // Tab edges are known only after layout, so the bounds are recomputed here from the
            // stored position and offset.
            updateIndicator();
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            // The line is drawn after the children so that it lies over their bottom edge,
            // covering the last indicatorHeight pixels of the strip.
            super.dispatchDraw(canvas);
            if (indicatorRight > indicatorLeft) {
                canvas.drawRect(indicatorLeft, getHeight() - indicatorHeight, indicatorRight, getHeight(), paint);
            }
        }
    }
}
