/*
 * ButterKnife binding for BrandWallActivity. After the base binding runs, it fills the tab strip,
 * view pager and empty layout fields from the source, and unbind nulls them after the base unbind.
 * No click listeners are attached here.
 */
package com.lorbetro.ui.activity.impl;

import android.support.v4.view.ViewPager;

import butterknife.internal.Finder;

import com.lorbetro.R;
import com.lorbetro.androidlib.widget.PagerSlidingTabStrip;
import com.lorbetro.ui.widget.empty.EmptyLayout;

public class BrandWallActivity_ViewBinding<T extends BrandWallActivity> extends LorbetroBaseActivity_ViewBinding<T> {
    public BrandWallActivity_ViewBinding(T target, Finder finder, Object source) {
        super(target, finder, source);

        target.pagerSlidingTabStrip = finder.findRequiredViewAsType(source, R.id.pagerSlidingTabStrip, "field 'pagerSlidingTabStrip'", PagerSlidingTabStrip.class);
        target.activityBrandWallViewPager = finder.findRequiredViewAsType(source, R.id.activity_brand_wall_view_pager, "field 'activityBrandWallViewPager'", ViewPager.class);
        target.emptyLayout = finder.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", EmptyLayout.class);
    }

    @Override
    public void unbind() {
        // Read before super.unbind() so the fields can be cleared afterwards.
        T target = this.target;

        super.unbind();

        target.pagerSlidingTabStrip = null;
        target.activityBrandWallViewPager = null;
        target.emptyLayout = null;
    }
}
