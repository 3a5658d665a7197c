/*
 * Binds the six views of a product-level row to LevelAdapter.ViewHolder fields, and reset clears
 * them to null. ButterKnife.inject in the holder constructor reaches inject through this class's
 * name, with the row view as source. Each findRequiredView fails with an error quoting the field
 * name when the id is absent from the inflated layout. The third argument quotes
 * tv_level_add_inventory exactly as that field is spelled.
 */
package com.lorbetro.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorbetro.R;

public class LevelAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final LevelAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_level_zn, "field 'tvLevelZn'");
    target.tvLevelZn = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_level_product, "field 'ivLevelProduct'");
    target.ivLevelProduct = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_level_add_inventory, "field 'tv_level_add_inventory'");
    target.tv_level_add_inventory = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_level_product_name, "field 'tvLevelProductName'");
    target.tvLevelProductName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_level_publisher_name, "field 'tvLevelPublisherName'");
    target.tvLevelPublisherName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_level_en, "field 'tvLevelEn'");
    target.tvLevelEn = (TextView) view;
  }

  public static void reset(LevelAdapter.ViewHolder target) {
    target.tvLevelZn = null;
    target.ivLevelProduct = null;
    target.tv_level_add_inventory = null;
    target.tvLevelProductName = null;
    target.tvLevelPublisherName = null;
    target.tvLevelEn = null;
  }
}
