package com.lorbetro.ui.product;

import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.view.View;

import com.lorbetro.androidlib.util.StringUtils;
import com.lorbetro.listener.OnItemClickListener;
import com.lorbetro.model.beans.product.ProductDetails;

class  ProductsActivity$2 implements OnItemClickListener {
    final ProductsActivity activity;
    ProductsActivity$2( ProductsActivity activity){
        this.activity=activity;
    }
    @Override
    public void onItemClick(int position, View mView) {
            // Ignores clicks while the list is null or empty. Otherwise position must be a valid
            // index into getProducts().
            if ( activity.presenter.getProducts() == null || activity.presenter.getProducts().size() <= 0) return;
            Intent intent = new Intent();
            intent.setClass( activity, ProductDetailsActivity.class);
            // Both extras come from the same item at position, so the details screen gets a
            // matching id and picture.
            intent.putExtra("product_id", ((ProductDetails) activity.presenter.getProducts().get(position)).getId());
            intent.putExtra("sharePictrue", ((ProductDetails) activity.presenter.getProducts().get(position)).getPic_uri());
            // Uses a shared-element transition only when a clicked view exists and the transition
            // name string is non-empty. Otherwise it starts the screen plainly.
            if (mView != null && !StringUtils.isEmpty( activity.getString(com.lorbetro.R.string.share_element_product_img))) {
                ActivityOptionsCompat options = ActivityOptionsCompat
                        .makeSceneTransitionAnimation( activity,
                                mView,  activity.getResources().getString(com.lorbetro.R.string.share_element_product_img));
                ActivityCompat.startActivity(activity, intent, options.toBundle());
            } else {
                activity.startActivity(intent);
            }
        }
}
