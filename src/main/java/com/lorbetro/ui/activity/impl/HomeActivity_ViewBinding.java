/*
 * Finds the tab RadioGroup and the two bubble FrameLayouts on the source and assigns them to
 * HomeActivity's fields after the base binding has run. Each lookup is required, so a missing id
 * fails while binding. unbind runs the base unbind first and then nulls the three fields.
 */
package com.lorbetro.ui.activity.impl;

import android.widget.FrameLayout;
import android.widget.RadioGroup;

import butterknife.internal.Finder;

import com.lorbetro.R;

public class HomeActivity_ViewBinding<T extends HomeActivity> extends LorbetroBaseActivity_ViewBinding<T> {
  public HomeActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.rgTabBottom = finder.findRequiredViewAsType(source, R.id.rg_bottom_tab_bottom, "field 'rgTabBottom'", RadioGroup.class);
    // The article bubble field is bound to the view with id flHomeSearchBubble.
    target.flHomeToolbarArticleRedBubble = finder.findRequiredViewAsType(source, R.id.flHomeSearchBubble, "field 'flHomeToolbarArticleRedBubble'", FrameLayout.class);
    target.flHomeToolbarMeRedBubble = finder.findRequiredViewAsType(source, R.id.flHomeMeBubble, "field 'flHomeToolbarMeRedBubble'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = (HomeActivity) this.target;

    super.unbind();

    target.rgTabBottom = null;
    target.flHomeToolbarArticleRedBubble = null;
    target.flHomeToolbarMeRedBubble = null;
  }
}
