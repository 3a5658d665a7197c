package com.lorbetro.ui.product;

import android.view.View;

/**
 * Retry action for the no-network view. It shows loading, then refreshes through the presenter.
 */
class ProductsActivity$4 implements View.OnClickListener {
  final ProductsActivity activity;
  ProductsActivity$4 (ProductsActivity activity){
        this.activity=activity;
      }
    @Override
    public void onClick(View v) {
        activity.showLoading();
        activity.presenter.refresh();
    }
}
