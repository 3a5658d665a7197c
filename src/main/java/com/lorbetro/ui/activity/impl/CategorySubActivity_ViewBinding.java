/*
 * ButterKnife binding for CategorySubActivity. After the base binding, it fills the tab layout,
 * view pager, empty layout and overlay image fields from the source, and each lookup fails if its
 * id or type does not match the layout. unbind nulls these four fields after the base unbind.
 */
package com.lorbetro.ui.activity.impl;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import butterknife.internal.Finder;

import com.lorbetro.R;
import com.lorbetro.ui.widget.empty.EmptyLayout;
import com.lorbetro.ui.widget.tablayout.TabLayout;

public class CategorySubActivity_ViewBinding<T extends CategorySubActivity> extends LorbetroBaseActivity_ViewBinding<T> {
    public CategorySubActivity_ViewBinding(T target, Finder finder, Object source) {
        super(target, finder, source);

        target.tabLayout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.activityBrandWallViewPager = finder.findRequiredViewAsType(source, R.id.activity_brand_wall_view_pager, "field 'activityBrandWallViewPager'", ViewPager.class);
        target.emptyLayout = finder.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", EmptyLayout.class);
        target.ivZheZhao = finder.findRequiredViewAsType(source, R.id.iv_zhezhao, "field 'ivZheZhao'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Read before super.unbind() so the fields can be cleared afterwards.
        T target = this.target;

        super.unbind();

        target.tabLayout = null;
        target.activityBrandWallViewPager = null;
        target.emptyLayout = null;
        target.ivZheZhao = null;
    }
}
