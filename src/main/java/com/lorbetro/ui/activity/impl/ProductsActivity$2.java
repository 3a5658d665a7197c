package com.lorbetro.ui.activity.impl;

import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.view.View;

import com.lorbetro.R;
import com.lorbetro.androidlib.util.StringUtil;
import com.lorbetro.listener.ItemClickListener;
import com.lorbetro.model.beans.product.ProductDetails;

class ProductsActivity$2 implements ItemClickListener {
     final ProductsActivity activity;

    ProductsActivity$2(ProductsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(int position, View view) {
        // Clicks are ignored while the product list is null or empty.
        if (activity.presenter.getProducts() != null && activity.presenter.getProducts().size() > 0) {
            Intent intent = new Intent();
            intent.setClass(activity, ProductDetailsActivity.class);
            // Each list element is cast to ProductDetails. Its id is the only extra passed to
            // ProductDetailsActivity.
            intent.putExtra("product_id", ((ProductDetails) activity.presenter.getProducts().get(position)).getId());
            // A shared-element transition is used only when a clicked view exists and the
            // transition name is non-empty. Otherwise the activity starts plainly.
            if (view != null && !StringUtil.isEmpty(activity.getString(R.string.share_element_product_img))) {
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, view, activity.getResources().getString(R.string.share_element_product_img));
                ActivityCompat.startActivity(activity, intent, options.toBundle());
            } else {
                activity.startActivity(intent);
            }
        }
    }
}
