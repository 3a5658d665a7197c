/*
 * Connects a GoodsAdapter row holder to the views of an inflated row by resource id. The inject
 * method fills four fields and reset clears the same four.
 */
package com.ixdanix.adapter.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorbetro.R;

/**
 * GoodsAdapter.ViewHolder binding class.
 */
public class GoodsAdapter$ViewHolder$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView, which fails with the quoted field text if the id is
   * not found in source, then casts the view to the field's type. The checkbox is not set here;
   * the holder looks it up itself.
   */
  public static void inject(ButterKnife.Finder finder, final GoodsAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_product_img_iv, "field 'iv_level_product'");
    target.iv_level_product = (ImageView) view;
    view = finder.findRequiredView(source, R.id.item_product_rating_iv, "field 'iv_level'");
    target.iv_level = (ImageView) view;
    view = finder.findRequiredView(source, R.id.item_product_name_tv, "field 'tv_level_product_name'");
    target.tv_level_product_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.item_product_label_tv, "field 'tv_level_publisher_name'");
    target.tv_level_publisher_name = (TextView) view;
  }

  public static void reset(GoodsAdapter.ViewHolder target) {
    target.iv_level_product = null;
    target.iv_level = null;
    target.tv_level_product_name = null;
    target.tv_level_publisher_name = null;
  }
}
