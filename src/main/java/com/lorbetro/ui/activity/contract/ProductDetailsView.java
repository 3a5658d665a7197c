/*
 * View contract for ProductDetailsActivity that fills name, brand, category, spec, barcode, price
 * and image and sets favorite, liked, count and an int rating. It signals changes to related
 * products and to the report, and reports whether the product is collected.
 */
package com.lorbetro.ui.activity.contract;

import com.lorbetro.androidlib.ui.base.BaseView;
import com.lorbetro.ui.activity.impl.ProductDetailsActivity;

public interface ProductDetailsView extends BaseView<ProductDetailsActivity> {

    void showName(String name);

    void showBrand(String brand);

    void showCategory(String category);

    void setFavorite(boolean collection);

    void setLiked(boolean liked);

    void setCount(int count);

    void showSpec(String spec);

    void showBarcode(String barcode);

    void showPrice(String price);

    void showImage(String imageUrl);

    void setRating(int rating);

    void notifyRelatedProductsChanged();

    void notifyReportChanged();

    boolean isCollected();
}
