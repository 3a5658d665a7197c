package com.lorbetro.widget;

/** The pager adapter of the recommendation pages (the support library's, under the widget package). */
public abstract class PagerAdapter extends android.support.v4.view.PagerAdapter {
}
