/*
 * Fills SplashActivity's six @BindView fields from the layout after the base class binding has
 * run, and clears them on unbind. findRequiredViewAsType fails when an id is missing or has
 * another view type, and its message quotes the field name.
 */
package com.lorbetro.ui.activity.impl;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.Finder;

import com.lorbetro.R;

public class SplashActivity_ViewBinding<T extends SplashActivity> extends LorbetroBaseActivity_ViewBinding<T> {
  public SplashActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mViewPager = finder.findRequiredViewAsType(source, R.id.vp_launch_pages, "field 'mViewPager'", ViewPager.class);
    target.ivOneDos = finder.findRequiredViewAsType(source, R.id.iv_dos_one, "field 'ivOneDos'", ImageView.class);
    target.ivTwoDos = finder.findRequiredViewAsType(source, R.id.iv_dos_two, "field 'ivTwoDos'", ImageView.class);
    target.ivThreeDos = finder.findRequiredViewAsType(source, R.id.iv_dos_three, "field 'ivThreeDos'", ImageView.class);
    target.llIdos = finder.findRequiredViewAsType(source, R.id.ll_indicator_dos, "field 'llIdos'", LinearLayout.class);
    target.ivNative = finder.findRequiredViewAsType(source, R.id.iv_native_splash, "field 'ivNative'", ImageView.class);
  }

  @Override
  public void unbind() {
    // target is read into a local before super.unbind(), so these fields can still be cleared
    // after the base class has finished unbinding.
    T target = this.target;

    super.unbind();

    target.mViewPager = null;
    target.ivOneDos = null;
    target.ivTwoDos = null;
    target.ivThreeDos = null;
    target.llIdos = null;
    target.ivNative = null;
  }
}
