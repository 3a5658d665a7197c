/*
 * Adds the liked-products callback to the paged list screen's contract.
 */
package com.lorbetro.ui.me;

import com.lorbetro.model.beans.product.ProductDetails;

import java.util.List;

public interface LikedProductView extends PagedListView {
    void showProducts(List<ProductDetails> products);
}
