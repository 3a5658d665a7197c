/*
 * Butter Knife binding for SplashFragment: the constructor keeps the fragment as target and writes
 * six required views from source into its fields, and unbind nulls those fields.
 */
package com.lorbetro.ui.home;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbetro.R;

public class SplashFragment_ViewBinding<T extends SplashFragment> implements Unbinder {
  protected T target;

  public SplashFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup must find a view of the given type; the quoted field name only labels the error
    // raised when it does not.
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.vp_guide, "field 'mViewPager'", ViewPager.class);
    target.ivOneDos = finder.findRequiredViewAsType(source, R.id.iv_one_dos, "field 'ivOneDos'", ImageView.class);
    target.ivTwoDos = finder.findRequiredViewAsType(source, R.id.iv_two_dos, "field 'ivTwoDos'", ImageView.class);
    target.ivThreeDos = finder.findRequiredViewAsType(source, R.id.iv_three_dos, "field 'ivThreeDos'", ImageView.class);
    target.llIdos = finder.findRequiredViewAsType(source, R.id.ll_i_dos, "field 'llIdos'", LinearLayout.class);
    target.ivNative = finder.findRequiredViewAsType(source, R.id.iv_native, "field 'ivNative'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mViewPager = null;
    target.ivOneDos = null;
    target.ivTwoDos = null;
    target.ivThreeDos = null;
    target.llIdos = null;
    target.ivNative = null;

    this.target = null;
  }
}
