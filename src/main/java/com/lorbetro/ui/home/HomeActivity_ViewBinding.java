/*
 * Butter Knife binding for HomeActivity: after the base binding runs, it looks up the splash
 * container and the home ViewStub in source and writes them into the activity's fields, and unbind
 * clears them again.
 */
package com.lorbetro.ui.home;

import android.view.ViewStub;
import android.widget.FrameLayout;

import butterknife.internal.Finder;

import com.lorbetro.R;
import com.lorbetro.ui.base.LorbetroBaseActivity_ViewBinding;

public class HomeActivity_ViewBinding<T extends HomeActivity> extends LorbetroBaseActivity_ViewBinding<T> {

  public HomeActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.splashContainer = finder.findRequiredViewAsType(source, R.id.splash_container, "field 'splashContainer'", FrameLayout.class);
    target.homeVs = finder.findRequiredViewAsType(source, R.id.home_vs, "field 'homeVs'", ViewStub.class);
  }

  @Override
  public void unbind() {
    // Read before super.unbind so the local reference survives whatever the base does with its own
    // field.
    T target = this.target;
    super.unbind();

    target.splashContainer = null;
    target.homeVs = null;
  }
}
