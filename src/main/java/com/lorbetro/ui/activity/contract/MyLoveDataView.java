/*
 * Contract for a product list that can load, refresh, clear, report whether it is empty and return
 * its ProductDetails.
 */
package com.lorbetro.ui.activity.contract;

import com.lorbetro.model.beans.product.ProductDetails;

import java.util.List;

public interface MyLoveDataView {

    boolean isEmpty();

    void load();

    List<ProductDetails> getProducts();

    void clear();

    void refresh();
}
