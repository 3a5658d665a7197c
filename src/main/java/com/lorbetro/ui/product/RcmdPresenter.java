/*
 * Holds the recommended product rows for a list view. loadProducts fetches offset 0 with count 20,
 * wraps each ProductDetails in a ProductItem and hands the list to the view. resume later patches
 * like counts from the application's store of changed products. attachView must come first, since
 * both methods use the view without a null check.
 */
package com.lorbetro.ui.product;

import com.lorbetro.AppContext;
import com.lorbetro.model.api.ProductService;
import com.lorbetro.model.beans.product.ProductDetails;
import com.lorbetro.model.beans.product.ProductItem;
import com.lorbetro.model.impl.ProductApiModel;
import com.lorbetro.net.DefaultSubscriber;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Response;

/**
 * The recommended products: the first 20 of the product list, with like counts kept in step with
 * likes given on other screens.
 */
public class RcmdPresenter {

    private RcmdView view;
    private final ProductService productModel = new ProductApiModel();
    /**
     * Returned by getProductList, so the adapter and this presenter read the same rows.
     */
    private final List<ProductItem> products = new ArrayList<>();

    @Inject
    public RcmdPresenter() {
    }

    public void attachView(RcmdView view) {
        this.view = view;
    }

    public List<ProductItem> getProductList() {
        return products;
    }

    public void reset() {
        products.clear();
    }

    public void loadProducts() {
        view.showRefreshing(true);
        productModel.loadProducts(0, 20, new DefaultSubscriber<Response<List<ProductDetails>>>() {
            @Override
            public void onResponse(Response<List<ProductDetails>> response) {
                view.showRefreshing(false);
                if (response.isSuccessful() && response.body() != null) {
                    // Cleared only when an answer is usable, so a failed reload keeps the old rows
                    // on screen.
                    products.clear();
                    for (ProductDetails product : response.body()) {
                        products.add(new ProductItem(product));
                    }
                    view.showProducts(products);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                view.showRefreshing(false);
            }
        });
    }

    /**
     * Copies the like counts changed on other screens (held by the application) into the list and
     * redraws those rows.
     */
    public void resume() {
        AppContext application = (AppContext) view.getHostContext().getApplicationContext();
        // Each changed product is matched by id against every row; a match copies its like count
        // and redraws only that position.
        for (ProductDetails changed : application.getProductDetails()) {
            for (int i = 0; i < products.size(); i++) {
                if (changed.getId().equals(products.get(i).id)) {
                    products.get(i).like_count = changed.getLike_count();
                    view.refreshItem(i);
                }
            }
        }
        // Emptied afterwards so the same changes are not applied again on the next resume.
        application.clearProductDetails();
    }
}
