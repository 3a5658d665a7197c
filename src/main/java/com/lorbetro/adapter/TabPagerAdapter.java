/*
 * Passes the fragment manager, tab strip and view pager straight to PagerTabAdapter and adds no
 * behaviour, so it works wherever a PagerTabAdapter is expected.
 */
package com.lorbetro.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import com.lorbetro.androidlib.widget.PagerSlidingTabStrip;
import com.lorbetro.ui.adapter.PagerTabAdapter;

/** The tab pager adapter under the name the later version's ui/base/BaseViewPagerFragment give it. */
public class TabPagerAdapter extends PagerTabAdapter {

    public TabPagerAdapter(FragmentManager manager, PagerSlidingTabStrip tabStrip, ViewPager viewPager) {
        super(manager, tabStrip, viewPager);
    }
}
