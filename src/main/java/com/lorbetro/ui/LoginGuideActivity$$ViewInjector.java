/*
 * Binds the four image views of LoginGuideActivity by resource id from the given source object,
 * failing through findRequiredView when any is absent. reset clears the same fields again.
 */
package com.lorbetro.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.lorbetro.R;

public class LoginGuideActivity$$ViewInjector {
  /**
   * The description strings name each target field so a missing view can be reported by field.
   */
  public static void inject(ButterKnife.Finder finder, final com.lorbetro.ui.LoginGuideActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_sina, "field 'ivSina'");
    target.ivSina = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_qq, "field 'ivQQ'");
    target.ivQQ = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_lorbetro, "field 'ivLorbetro'");
    target.ivLorbetro = (ImageView) view;
  }

  /**
   * Nulls every field that inject set, so the activity holds no view references after reset.
   */
  public static void reset(com.lorbetro.ui.LoginGuideActivity target) {
    target.ivSina = null;
    target.ivQQ = null;
    target.ivBack = null;
    target.ivLorbetro = null;
  }
}
