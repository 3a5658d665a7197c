/*
 * Drives a ViewPager from a list of tab descriptions, with a TabLayout in place of a tab strip.
 * Each add puts a titled tab into the layout when one is given, stores the description and
 * notifies the pager. Pages are fragments built by class name with the tab's arguments when the
 * pager asks for a position, and are kept by position until destroyed. getItemPosition answers
 * POSITION_NONE, so each notify makes the pager rebuild its pages.
 */
package com.lorbetro.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.lorbetro.model.beans.tab.TabInfo;
import com.lorbetro.ui.widget.tablayout.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 基于tablayout选项卡的Adapter
 */

public class TabLayoutAdapter extends FragmentStatePagerAdapter {

    /**
     * Tab descriptions in page order; an index here is the pager position.
     */
    private final ArrayList<TabInfo> items = new ArrayList<>();

    private Context context;
    protected TabLayout tabLayout;
    private final ViewPager viewPager;

    /**
     * Live fragments by position, filled by getItem and emptied by destroyItem.
     */
    private HashMap<Integer, Fragment> fragments;
    private float textSize = -1f;

    public TabLayoutAdapter(FragmentManager manager, TabLayout tabLayout,
                       ViewPager viewPager) {
        super(manager);
        this.context = viewPager.getContext();
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.viewPager.setAdapter(this);
        // The tab layout, when given, is tied to the pager here, before any tab exists.
        if (this.tabLayout != null) {
            this.tabLayout.setupWithViewPager(this.viewPager);
        }
        fragments = new HashMap<>();
    }

    private void addItem(TabInfo item) {
        if (item != null) {
            if (tabLayout != null) {
                tabLayout.addTab(tabLayout.newTab().setText(item.title));
            }
            items.add(item);
            notifyDataSetChanged();

        }
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public void addTab(String title, String tag, Class<?> clss, Bundle args) {
        addItem(new TabInfo(title, tag, clss, args));
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Fragment getItem(int position) {
        final TabInfo item = items.get(position);
        // A new fragment on every call, replacing any earlier entry for that position in
        // fragments.
        Fragment f = Fragment.instantiate(context, item.clss.getName(),
                item.args);
        fragments.put(position, f);
        return f;

    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return items.get(position).title;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        fragments.remove(position);
    }
}
