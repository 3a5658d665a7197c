/*
 * Binds the six views of a product-level list row to the fields of MyDetailAdapter.ViewHolder, and
 * unbinds them again. inject looks up each id in the source through the ButterKnife finder and
 * casts the view to the field's widget type. reset nulls the same six fields. The ViewHolder
 * constructor reaches this class through ButterKnife.inject(this, view).
 */
package com.lorbetro.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorbetro.R;

public class MyDetailAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MyDetailAdapter.ViewHolder target, Object source) {
    View view;
    // findRequiredView fails when the id is not in the inflated layout, and the quoted field name
    // is used in that error. A wrong widget type instead fails at the cast on the next line.
    view = finder.findRequiredView(source, R.id.tv_level_zn, "field 'tvLevelZn'");
    target.tvLevelZn = (TextView) view;
    view = finder.findRequiredView(source, R.id.my_real_category, "field 'myRealcategory'");
    target.myRealcategory = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_level_en, "field 'tvLevelEn'");
    target.tvLevelEn = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_level_product, "field 'ivLevelProduct'");
    target.ivLevelProduct = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_level_publisher_name, "field 'tvLevelPublisherName'");
    target.tvLevelPublisherName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_level_product_name, "field 'tvLevelProductName'");
    target.tvLevelProductName = (TextView) view;
  }

  /**
   * Clears every field that inject set, so the holder stops referring to the row's views.
   */
  public static void reset(MyDetailAdapter.ViewHolder target) {
    target.tvLevelZn = null;
    target.myRealcategory = null;
    target.tvLevelEn = null;
    target.ivLevelProduct = null;
    target.tvLevelPublisherName = null;
    target.tvLevelProductName = null;
  }
}
