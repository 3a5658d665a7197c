/*
 * Base fragment for screens built from a ViewPager with an optional PagerSlidingTabStrip.
 * onViewCreated runs initViews, then setupViewPager, which creates the PagerTabAdapter, then
 * setupAdapter, so subclasses add tabs to an adapter that already exists. A subclass can hide the
 * strip by calling setTabStripEnabled(false) before setupViewPager runs, for example by overriding
 * it. mTabStrip and mViewPager must be bound before onViewCreated, because setupViewPager uses
 * them without null checks.
 */
package com.lorbetro.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.lorbetro.R;
import com.lorbetro.androidlib.widget.PagerSlidingTabStrip;
import com.lorbetro.ui.adapter.PagerTabAdapter;
import com.lorbetro.ui.fragment.impl.LorbetroBaseFragment;

public abstract class BaseViewPagerFragment extends LorbetroBaseFragment implements ViewPager.OnPageChangeListener {

    @BindView(R.id.tab_Strip)
    protected PagerSlidingTabStrip mTabStrip;

    @BindView(R.id.view_pager)
    protected ViewPager mViewPager;

    protected PagerTabAdapter pagerAdapter;

    /**
     * Defaults to true, so the strip is shown and linked to the adapter unless a subclass turns it
     * off first.
     */
    protected boolean tabStripEnabled = true;

    protected abstract void initViews(View view);

    protected abstract void setupAdapter(PagerTabAdapter adapter);

    protected void setTabStripEnabled(boolean enabled) {
        tabStripEnabled = enabled;
    }

    protected void setTabStripColor(int color) {
        // A color of 0 is skipped and leaves the strip's current background; a null strip is
        // skipped too.
        if (color != 0 && mTabStrip != null) {
            mTabStrip.setBackgroundColor(color);
        }
    }

    /**
     * White by default; subclasses override this to tint the strip when it is enabled.
     */
    protected int getTabStripColor() {
        return Color.WHITE;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initViews(view);
        setupViewPager();
        // setupViewPager must come first, since it assigns pagerAdapter; in the other order
        // setupAdapter would receive null.
        setupAdapter(pagerAdapter);
    }

    // The tab strip is only attached to the adapter when it is enabled; otherwise it is hidden.
    protected void setupViewPager() {
        if (tabStripEnabled) {
            setTabStripColor(getTabStripColor());
            mTabStrip.setVisibility(View.VISIBLE);
            // The strip is handed to the adapter here, while the hidden branch passes null in its
            // place.
            pagerAdapter = new PagerTabAdapter(getChildFragmentManager(), mTabStrip, mViewPager);
        } else {
            mTabStrip.setVisibility(View.GONE);
            pagerAdapter = new PagerTabAdapter(getChildFragmentManager(), null, mViewPager);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
