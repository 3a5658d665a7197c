/*
 * Finds the tab strip and the view pager by id in the source, assigns them to the fragment's
 * fields, and nulls them again on unbind.
 */
package com.lorbetro.ui.fragment;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbetro.R;
import com.lorbetro.androidlib.widget.PagerSlidingTabStrip;

public class BaseViewPagerFragment_ViewBinding<T extends BaseViewPagerFragment> implements Unbinder {
  protected T target;

  @UiThread
  public BaseViewPagerFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A required lookup fails when the id is absent or the view has another type; the quoted text
    // names the field in that error.
    target.mTabStrip = finder.findRequiredViewAsType(source, R.id.tab_Strip, "field 'mTabStrip'", PagerSlidingTabStrip.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTabStrip = null;
    target.mViewPager = null;

    this.target = null;
  }
}
