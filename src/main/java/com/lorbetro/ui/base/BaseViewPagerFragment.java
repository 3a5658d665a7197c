/*
 * Base for fragments that show a ViewPager with an optional tab strip. onViewCreated runs three
 * steps in a fixed order: first the subclass's initView, then setupAdapter, which builds a
 * PagerTabAdapter over the bound views, then the subclass's initAdapter, which receives that
 * adapter. setupAdapter uses mTabStrip in both branches, so both views must already be bound when
 * onViewCreated runs.
 */
package com.lorbetro.ui.base;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.lorbetro.R;
import com.lorbetro.ui.adapter.PagerTabAdapter;
import com.lorbetro.androidlib.widget.PagerSlidingTabStrip;

public abstract class BaseViewPagerFragment extends LorbetroBaseFragment implements ViewPager.OnPageChangeListener {

    @BindView(R.id.tabs)
    protected PagerSlidingTabStrip mTabStrip;
    @BindView(R.id.viewPager)
    protected ViewPager mViewPager;

    protected PagerTabAdapter pagerAdapter;

    /**
     * This flag is read only inside setupAdapter, so changing it after onViewCreated has no effect
     * on the current adapter.
     */
    protected boolean showTabStrip = true;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initView(view);

        setupAdapter();

        initAdapter(pagerAdapter);
    }

    protected abstract void initView(View view);
    protected abstract void initAdapter(PagerTabAdapter pagerAdapter);

    protected int getTabBackgroundColor(){
        return Color.WHITE;
    }

    protected void setTabBackgroundColor(int bgColor) {
        // A color of 0 is skipped, so an override of getTabBackgroundColor that returns 0 leaves
        // the strip's existing background unchanged.
        if (bgColor != 0 && mTabStrip != null) {
            mTabStrip.setBackgroundColor(bgColor);
        }
    }

    protected void setupAdapter(){
        if (showTabStrip) {
            setTabBackgroundColor(getTabBackgroundColor());
            mTabStrip.setVisibility(View.VISIBLE);
            pagerAdapter = new PagerTabAdapter(getChildFragmentManager(), mTabStrip, mViewPager);
        } else {
            // The hidden strip stays in the layout, but the adapter is given null in place of it,
            // so it is not linked to the pager.
            mTabStrip.setVisibility(View.GONE);
            pagerAdapter = new PagerTabAdapter(getChildFragmentManager(), null, mViewPager);
        }
    }


    /**
     * This must be called before onViewCreated, for example from a subclass constructor or
     * onCreate, or the choice is ignored.
     */
    protected void setShowTabStrip(boolean showTabStrip) {
        this.showTabStrip = showTabStrip;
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
