/*
 * Connects ProductTitleView's five annotated fields to views found by id in the source. Every
 * lookup is required and fails if the view is missing or has another type. unbind clears the
 * fields and may be called only once.
 */
package com.lorbetro.widget;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorbetro.R;

public class ProductTitleView_ViewBinding<T extends ProductTitleView> implements Unbinder {
  protected T target;

  public ProductTitleView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.itemProductCb = finder.findRequiredViewAsType(source, R.id.itemProduct_cb, "field 'itemProductCb'", CheckBox.class);
    target.itemProductImgIv = finder.findRequiredViewAsType(source, R.id.itemProduct_img_iv, "field 'itemProductImgIv'", SimpleDraweeView.class);
    target.itemProductRatingIv = finder.findRequiredViewAsType(source, R.id.itemProduct_rating_iv, "field 'itemProductRatingIv'", ImageView.class);
    target.itemProductNameTv = finder.findRequiredViewAsType(source, R.id.itemProduct_name_tv, "field 'itemProductNameTv'", TextView.class);
    target.itemProductLabelTv = finder.findRequiredViewAsType(source, R.id.itemProduct_label_tv, "field 'itemProductLabelTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemProductCb = null;
    target.itemProductImgIv = null;
    target.itemProductRatingIv = null;
    target.itemProductNameTv = null;
    target.itemProductLabelTv = null;

    this.target = null;
  }
}
