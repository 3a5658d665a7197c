/*
 * Looks up the tab strip and the pager inside source, writes them into the fragment's fields, and
 * unbind clears them again. Both lookups are required, so a layout missing R.id.tabs or
 * R.id.viewPager fails at bind time.
 */
package com.lorbetro.ui.base;

import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbetro.R;
import com.lorbetro.androidlib.widget.PagerSlidingTabStrip;

public class BaseViewPagerFragment_ViewBinding<T extends BaseViewPagerFragment> implements
                                                                                Unbinder {
  protected T target;
  
  public BaseViewPagerFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;
    
    target.mTabStrip = finder.findRequiredViewAsType(source,R.id.tabs,"field 'mTabStrip'",PagerSlidingTabStrip.class);
    target.mViewPager = finder.findRequiredViewAsType(source,R.id.viewPager,"field 'mViewPager'",ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so a second call throws.
    if(target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTabStrip = null;
    target.mViewPager = null;

    this.target = null;
  }
}
