/*
 * Binds the activity's annotated view fields to the views found by resource id, and clears them
 * again. inject must run after the layout is in place, because every lookup is required and fails
 * on a missing id. reset nulls the same nine fields so the activity stops referencing those views.
 */
package com.lorbetro.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorbetro.R;
import com.lorbetro.ui.empty.EmptyLayout;
import com.lorbetro.widget.VerticalViewPager;

public class RecommendActivity$$ViewInjector {
  /**
   * Each lookup pairs a resource id with the field name used in the error message, then casts the
   * found view to the field's declared type; a view of another type fails the cast.
   */
  public static void inject(ButterKnife.Finder finder, final RecommendActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
    target.mErrorLayout = (EmptyLayout) view;
    view = finder.findRequiredView(source, R.id.rl_parent, "field 'rlParent'");
    target.rlParent = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_fenzi, "field 'tvFenzi'");
    target.tvFenzi = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_num, "field 'rlNum'");
    target.rlNum = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rl_root, "field 'rlRoot'");
    target.rlRoot = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow'");
    target.ivArrow = (ImageView) view;
    view = finder.findRequiredView(source, R.id.verticalViewPager, "field 'mViewPager'");
    target.mViewPager = (VerticalViewPager) view;
    view = finder.findRequiredView(source, R.id.tv_fenmu, "field 'tvFenmu'");
    target.tvFenmu = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_introduction, "field 'ivIntroduction'");
    target.ivIntroduction = (ImageView) view;
  }

  /**
   * Clears exactly the fields inject assigned, in the same order.
   */
  public static void reset(RecommendActivity target) {
    target.mErrorLayout = null;
    target.rlParent = null;
    target.tvFenzi = null;
    target.rlNum = null;
    target.rlRoot = null;
    target.ivArrow = null;
    target.mViewPager = null;
    target.tvFenmu = null;
    target.ivIntroduction = null;
  }
}
