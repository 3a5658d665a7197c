/*
 * Assigns SplashActivity's six ButterKnife-bound view fields from the layout by id, after the base
 * activity's bindings, and clears them again on unbind.
 */
package com.lorbetro.ui.home;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.Finder;

import com.lorbetro.R;
import com.lorbetro.ui.base.LorbetroBaseActivity_ViewBinding;

public class SplashActivity_ViewBinding<T extends SplashActivity >extends LorbetroBaseActivity_ViewBinding<T> {

  public SplashActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // Each lookup requires the id to be present with the stated type; the field description names
    // the field in ButterKnife's failure message.
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.vp_splash, "field 'mViewPager'", ViewPager.class);
    target.ivOneDos = finder.findRequiredViewAsType(source, R.id.iv_one_dos, "field 'ivOneDos'", ImageView.class);
    target.ivTwoDos = finder.findRequiredViewAsType(source, R.id.iv_two_dos, "field 'ivTwoDos'", ImageView.class);
    target.ivThreeDos = finder.findRequiredViewAsType(source, R.id.iv_three_dos, "field 'ivThreeDos'", ImageView.class);
    target.llIdos = finder.findRequiredViewAsType(source, R.id.ll_idos, "field 'llIdos'", LinearLayout.class);
    target.ivNative = finder.findRequiredViewAsType(source, R.id.iv_native, "field 'ivNative'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Holds the target in a local before the superclass unbinds, so the six fields below can still
    // be cleared.
    T target = this.target;

    super.unbind();

    // Nulling the fields stops the activity from holding on to its views after unbinding.
    target.mViewPager = null;
    target.ivOneDos = null;
    target.ivTwoDos = null;
    target.ivThreeDos = null;
    target.llIdos = null;
    target.ivNative = null;
  }
}
