package com.lorbetro.base;

import android.view.View;

/**
 * Setup hooks: initView receives the inflated view, and initData fills in content.
 */
public interface BaseFragmentInterface {
    /**
     * Initializes the fragment's data.
     */
    public void initData();

    /**
     * Initializes the fragment's views.
     *
     * @param view
     */
    public void initView(View view);
}
