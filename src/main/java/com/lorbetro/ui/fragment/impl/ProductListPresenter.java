package com.lorbetro.ui.fragment.impl;

import com.lorbetro.AppContext;
import com.lorbetro.androidlib.util.LogUtil;
import com.lorbetro.model.api.BannerService;
import com.lorbetro.model.api.ProductService;
import com.lorbetro.model.beans.article.Banner;
import com.lorbetro.model.beans.product.ProductDetails;
import com.lorbetro.model.impl.ProductApiModel;
import com.lorbetro.model.impl.RecommendedProductModel;
import com.lorbetro.net.DefaultSubscriber;
import com.lorbetro.ui.fragment.contract.ArticleListView;
import com.lorbetro.ui.fragment.contract.ProductDetailsPresenter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * Holds five groups of four products. Group i is shown at view position i + 2.
 */
public class ProductListPresenter implements ProductDetailsPresenter {

    ArticleListView view;

    private ProductService productRepository;

    private BannerService topicModel;

    List<List<ProductDetails>> productLists;

    public ProductListPresenter(ArticleListView view) {
        this.view = view;
        productRepository = new ProductApiModel();
        topicModel = new RecommendedProductModel();
        productLists = new ArrayList<>();
        // Pre-filled with null placeholders, 5 x 4, so every group exists before any response and
        // each callback can refill its group by index.
        for (int i = 0; i < 5; i++) {
            List<ProductDetails> proList = new ArrayList<>();
            for (int j = 0; j < 4; j++) {
                ProductDetails product = null;
                proList.add(product);
            }
            productLists.add(proList);
        }
    }


    @Override
    public void loadDetails() {
        this.topicModel.loadBanners(new DefaultSubscriber<Response<List<Banner>>>() {
            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                view.setRefreshing(false);
            }

            @Override
            public void onSuccess(Response<List<Banner>> listResponse) {
                view.setRefreshing(false);
                if (listResponse.isSuccessful()) {
                    List<Banner> articles = listResponse.body();
                    view.showArticles(articles);
                    view.notifyDataChanged();
                }
            }
        });

    }

    @Override
    public void refreshDetails() {
        // Group 0 comes from loadProducts and groups 1 to 4 from loadRelatedProducts with fixed
        // keys. Each callback carries its group index.
        productRepository.loadProducts(0, 4, new ProductListCallback(this, 0));
        productRepository.loadRelatedProducts(0, 4, "kNylmZ", new ProductListCallback(this, 1));
        productRepository.loadRelatedProducts(0, 4, "9nrwmJ", new ProductListCallback(this, 2));
        productRepository.loadRelatedProducts(0, 4, "pnjXNl", new ProductListCallback(this, 3));
        productRepository.loadRelatedProducts(0, 4, "WNedmD", new ProductListCallback(this, 4));
    }

    @Override
    public List<List<ProductDetails>> getProductGroups() {
        return productLists;
    }

    @Override
    public void loadMoreDetails() {
        // Copies like counts by id from the app-wide product list into loaded products, then
        // clears that list.
        final AppContext application = (AppContext) view.getBaseActivity().getApplication();

        for (ProductDetails item1 : application.getProductDetails()) {

            for (List<ProductDetails> item2 : productLists) {

                boolean loved = false;
                for (ProductDetails item3 : item2) {

                    // A placeholder null ends the whole method at once and skips
                    // clearProductDetails, so the pending updates stay for a later call.
                    if (null == item3) return;
                    if (item1.getId().equals(item3.getId())) {
                        item3.setLike_count(item1.getLike_count());
                        loved = true;
                    }
                }
                // Position is group index + 2. For example, a change in group 1 refreshes position
                // 3.
                if (loved) {
                    LogUtil.debug("商品喜欢数发生变化：" + (productLists.indexOf(item2) + 2));
                    view.setLoadMoreState(productLists.indexOf(item2) + 2);
                }
            }
        }

        application.clearProductDetails();
    }


}
