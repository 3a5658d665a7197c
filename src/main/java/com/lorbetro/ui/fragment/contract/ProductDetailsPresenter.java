/*
 * Presenter contract for product details kept in groups, as a list of lists of ProductDetails,
 * with load, refresh and paging.
 */
package com.lorbetro.ui.fragment.contract;

import com.lorbetro.model.beans.product.ProductDetails;

import java.util.List;

public interface ProductDetailsPresenter {

    void loadDetails();

    void refreshDetails();

    List<List<ProductDetails>> getProductGroups();

    void loadMoreDetails();
}
