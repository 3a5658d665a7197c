/*
 * Drives a ViewPager from a list of tab descriptions. Each add appends a description, inflates a
 * text view for it in the tab strip when one is given, and notifies the pager. Pages are fragments
 * built by class name with the tab's arguments only when the pager asks for a position, and they
 * stay tracked by position until destroyed, so getFragmentByPosition sees only live pages.
 * getItemPosition answers POSITION_NONE, so every notify makes the pager drop and rebuild its
 * pages, which lets removeAll and later adds replace the whole set.
 */
package com.lorbetro.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorbetro.R;
import com.lorbetro.androidlib.widget.PagerSlidingTabStrip;
import com.lorbetro.model.beans.tab.TabInfo;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 基于viewpage 能够自定义Fragment的Adapter
 */

public class PagerTabAdapter extends FragmentStatePagerAdapter{
    /**
     * Tab descriptions in page order; an index here is both the pager position and the tab strip
     * order.
     */
    private final ArrayList<TabInfo> items = new ArrayList<TabInfo>();

    private Context context;
    protected PagerSlidingTabStrip tabStrip;
    private final ViewPager viewPager;

    /**
     * Live fragments by position, filled by getItem and emptied by destroyItem.
     */
    private HashMap<Integer, Fragment> fragments;
    /**
     * -1 keeps the layout's text size; any other value is applied in sp to tabs added after it is
     * set.
     */
    private float textSize = -1f;

    public PagerTabAdapter(FragmentManager manager, PagerSlidingTabStrip pagerSlidingIndicator,
                       ViewPager viewPager) {
        super(manager);

        this.context = viewPager.getContext();
        this.tabStrip = pagerSlidingIndicator;
        this.viewPager = viewPager;
        // Constructing wires the adapter into the pager and the strip to the pager, so callers
        // only add tabs.
        this.viewPager.setAdapter(this);
        if (this.tabStrip != null) {
            this.tabStrip.setViewPager(this.viewPager);
        }
        fragments = new HashMap<Integer, Fragment>();
    }

    private void addItem(TabInfo item) {
        if (item != null) {
            if (tabStrip != null) {
                View tabView = LayoutInflater.from(context).inflate(R.layout.text_tab_view, null, false);
                TextView tv = (TextView) tabView.findViewById(R.id.tv_text_tab_view);
                tv.setText(item.title);
                if (getTextSize() != -1)
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, getTextSize());
                tabStrip.addTab(tabView);
            }

            items.add(item);
            // Notified once per added tab, so adding three tabs triggers three rebuilds.
            notifyDataSetChanged();
        }
    }


    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public void addTab(String title, String tag, Class<?> clss, Bundle args) {
        addItem(new TabInfo(title, tag, clss, args));
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return items.get(position).title;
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
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        fragments.remove(position);
    }


    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    /** The live page at the position, or null when it is not made yet or was destroyed. */
    public Fragment getFragmentByPosition(int position) {
        return fragments.get(position);
    }

    /** Drops every tab and page, for tabs that are built anew. */
    public void removeAll() {
        items.clear();
        fragments.clear();
        if (tabStrip != null) {
            tabStrip.removeAllTabs();
        }
        notifyDataSetChanged();
    }
}
