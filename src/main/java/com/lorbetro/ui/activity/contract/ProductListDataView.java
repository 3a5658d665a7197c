/*
 * Contract for a product list view that can start activities, show or hide loading, refresh,
 * finish itself and return its ProductDetails list.
 */
package com.lorbetro.ui.activity.contract;

import android.content.Intent;

import com.lorbetro.model.beans.product.ProductDetails;

import java.util.List;

public interface ProductListDataView {

    void startActivity(Intent intent);

    void showLoading();

    void refresh();

    void hideLoading();

    void finish();

    List<ProductDetails> getProducts();
}
