/*
 * Binds RecommendListActivity's count texts, count row, error layout and list view to its fields,
 * and clears them in reset.
 */
package com.lorbetro.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorbetro.R;
import com.lorbetro.ui.empty.EmptyLayout;

public class RecommendListActivity$$ViewInjector {
  /**
   * Each findRequiredView throws if its id is missing from source, so every one of the five views
   * must exist in the inflated layout. The cast then fixes the expected widget type.
   */
  public static void inject(ButterKnife.Finder finder, final com.lorbetro.ui.RecommendListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_fenzi, "field 'tvFenZi'");
    target.tvFenZi = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
    target.mErrorLayout = (com.lorbetro.ui.empty.EmptyLayout) view;
    view = finder.findRequiredView(source, R.id.rl_num, "field 'rlNum'");
    target.rlNum = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_fenmu, "field 'tvFenMu'");
    target.tvFenMu = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = (android.widget.ListView) view;
  }

  /**
   * Resetting to null lets the activity drop references to views that are no longer shown.
   */
  public static void reset(com.lorbetro.ui.RecommendListActivity target) {
    target.tvFenZi = null;
    target.mErrorLayout = null;
    target.rlNum = null;
    target.tvFenMu = null;
    target.listview = null;
  }
}
