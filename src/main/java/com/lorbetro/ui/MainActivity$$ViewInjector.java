/*
 * Binds the six views that MainActivity's injected fields need and later clears them. inject looks
 * each view up by id in the source and casts it to the field's type. Each lookup is required, so
 * inject must run after the layout is set. reset sets every field back to null so the activity
 * stops holding its views.
 */
package com.lorbetro.ui;

import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.lorbetro.R;

public class MainActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lorbetro.ui.MainActivity target, Object source) {
    View view;
    // The text names the field, so a failed required lookup reports which binding was missing.
    view = finder.findRequiredView(source, R.id.whole, "field 'whole'");
    target.whole = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.iv_go_to_recommend, "field 'mIvRecommend'");
    target.mIvRecommend = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_menu, "field 'mIvMenu'");
    target.mIvMenu = (ImageView) view;
    view = finder.findRequiredView(source, R.id.realContent, "field 'container'");
    target.container = (FrameLayout) view;
    view = finder.findRequiredView(source, android.R.id.tabhost, "field 'mTabHost'");
    target.mTabHost = (FragmentTabHost) view;
    view = finder.findRequiredView(source, R.id.secondLayout, "field 'secondLayout'");
    target.secondLayout = (RelativeLayout) view;
  }

  public static void reset(com.lorbetro.ui.MainActivity target) {
    target.whole = null;
    target.mIvRecommend = null;
    target.mIvMenu = null;
    target.container = null;
    target.mTabHost = null;
    target.secondLayout = null;
  }
}
