/*
 * Presents a paged, keyword-filtered product list. filterProducts requests the page at the offset
 * derived from pageIndex; refresh restarts at page 1 and loadMore advances the page, while
 * ProductListCallback2 fills the shared products list. loadProducts separately walks the
 * application-wide product details off the main thread and copies changed like counts into the
 * loaded items.
 */
package com.lorbetro.ui.fragment.impl;

import com.lorbetro.AppContext;
import com.lorbetro.config.OffsetCalculator;
import com.lorbetro.model.api.ProductService;
import com.lorbetro.model.beans.product.ProductDetails;
import com.lorbetro.model.impl.ProductApiModel;
import com.lorbetro.ui.TaggedBase;
import com.lorbetro.ui.fragment.contract.FilterView;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProductListPresenter2 extends TaggedBase implements com.lorbetro.ui.fragment.contract.ProductPresenter
    {

        FilterView view;
        private ProductService productModel;

        /**
         * This is a 1-based page number. ProductListCallback2 also uses it, dropping old items on
         * page 1 and stepping it back on failure.
         */
        int pageIndex = 1;
        /**
         * The list is owned here, but ProductListCallback2 fills and clears it and LikeUpdateFunc
         * edits its entries; getProducts hands out this same list.
         */
        List<ProductDetails> products;
        private String keyword;

        public ProductListPresenter2(FilterView filterView)
            {
            view = filterView;
            productModel = new ProductApiModel();
            products = new ArrayList<>();
            }

        @Override
        public void loadProducts()
            {
            AppContext context = (AppContext) view.getContext().getApplicationContext();

            List<ProductDetails> updated = new ArrayList<>();

            // The map step runs on an io thread and edits products there, while LikeCountCallback
            // receives each resulting index on the main thread.
            Observable.from(context.getProductDetails())
                      .subscribeOn(Schedulers.io())
                      .map(new LikeUpdateFunc(this, updated))
                      .observeOn(AndroidSchedulers.mainThread())
                      .subscribe(new LikeCountCallback(this));
            }

        @Override
        public void filterProducts(String keyword)
            {
            this.keyword = keyword;

            // The page size is 10, and the keyword is stored so that refresh and loadMore reuse
            // it.
            productModel.loadRelatedProducts(OffsetCalculator.pageOffset(pageIndex), 10, keyword, new ProductListCallback2(this));
            }

        @Override
        public List<ProductDetails> getProducts()
            {
            return products;
            }

        @Override
        public void refresh()
            {
            pageIndex = 1;
            filterProducts(keyword);
            }

        @Override
        public void loadMore()
            {
            // Incremented before the request; a failed request steps it back.
            pageIndex++;
            filterProducts(keyword);
            }
    }
