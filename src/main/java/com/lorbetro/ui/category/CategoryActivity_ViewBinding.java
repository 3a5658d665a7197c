/*
 * Fills four CategoryActivity view fields on top of what LorbetroBaseActivity_ViewBinding binds,
 * and clears them on unbind. Each view is found by id with findRequiredViewAsType, which throws if
 * the view is missing or of another type.
 */
package com.lorbetro.ui.category;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import butterknife.internal.Finder;

import com.lorbetro.R;
import com.lorbetro.ui.base.LorbetroBaseActivity_ViewBinding;
import com.lorbetro.widget.empty.EmptyLayout;
import com.lorbetro.ui.widget.tablayout.TabLayout;

public class CategoryActivity_ViewBinding<T extends CategoryActivity> extends LorbetroBaseActivity_ViewBinding<T> {
  public CategoryActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.tabLayout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.activityBrandWallViewPager = finder.findRequiredViewAsType(source, R.id.activity_brand_wall_view_pager, "field 'activityBrandWallViewPager'", ViewPager.class);
    target.emptyLayout = finder.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", EmptyLayout.class);
    target.ivZheZhao = finder.findRequiredViewAsType(source, R.id.iv_zhezhao, "field 'ivZheZhao'", ImageView.class);
  }

  @Override
  public void unbind() {
    // target is read into a local before super.unbind() runs, and the four fields are then cleared
    // through that local copy.
    T target = this.target;
    super.unbind();

    target.tabLayout = null;
    target.activityBrandWallViewPager = null;
    target.emptyLayout = null;
    target.ivZheZhao = null;
  }
}
