/*
 * Subclass with only the XML constructor, so layouts that name this package's class inflate the
 * androidlib pager unchanged.
 */
package com.lorbetro.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The image preview's pager as its layout names it: the androidlib pager that drops bad pinch events. */
public class HackyViewPager extends com.lorbetro.androidlib.widget.HackyViewPager {

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
