/*
 * Presenter contract for a product list that can be loaded, filtered by a type string, refreshed
 * and extended by another page.
 */
package com.lorbetro.ui.fragment.contract;

import com.lorbetro.model.beans.product.ProductDetails;

import java.util.List;

public interface ProductPresenter {

    void loadProducts();

    void filterProducts(String type);

    List<ProductDetails> getProducts();

    void refresh();

    void loadMore();
}
