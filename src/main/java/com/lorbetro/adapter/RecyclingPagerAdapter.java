package com.lorbetro.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A pager adapter that hands the pages it takes away back to getView for reuse, as a list
 * adapter does with its rows.
 */
public abstract class RecyclingPagerAdapter extends PagerAdapter {

    private final List<View> recycled = new ArrayList<View>();

    /** The page at position; convertView is a page taken away earlier, or null. */
    public abstract View getView(int position, View convertView, ViewGroup container);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View convertView = recycled.isEmpty() ? null : recycled.remove(recycled.size() - 1);
        View view = getView(position, convertView, container);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        recycled.add(view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
