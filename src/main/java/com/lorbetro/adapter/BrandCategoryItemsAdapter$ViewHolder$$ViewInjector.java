/*
 * Binds each BrandCategoryItemsAdapter.ViewHolder field to its view by resource id through
 * ButterKnife's finder, casting the three image slots to ImageView; reset sets the same five
 * fields back to null.
 */
package com.lorbetro.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.lorbetro.R;

public class BrandCategoryItemsAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BrandCategoryItemsAdapter.ViewHolder target, Object source) {
    View view;
    // The string passed with each lookup names the target field, for use in the finder's error
    // when a required view is absent.
    view = finder.findRequiredView(source, R.id.line_two, "field 'lTwo'");
    target.lTwo = view;
    view = finder.findRequiredView(source, R.id.iv_branding_one, "field 'ivOne'");
    target.ivOne = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_branding_two, "field 'ivTwo'");
    target.ivTwo = (ImageView) view;
    view = finder.findRequiredView(source, R.id.line_one, "field 'lOne'");
    target.lOne = view;
    view = finder.findRequiredView(source, R.id.iv_branding_three, "field 'ivThree'");
    target.ivThree = (ImageView) view;
  }

  public static void reset(BrandCategoryItemsAdapter.ViewHolder target) {
    target.lTwo = null;
    target.ivOne = null;
    target.ivTwo = null;
    target.lOne = null;
    target.ivThree = null;
  }
}
