package com.lorbetro.model.api;

import com.lorbetro.model.beans.product.ProductDetails;
import com.lorbetro.model.beans.product.ProductStats;
import com.lorbetro.net.DefaultSubscriber;

import java.util.List;

import retrofit2.Response;

/**
 * Service for products.
 */
public interface ProductService {

    /**
     * 加载产品列表信息。
     */
    void loadProducts(int page, int pageSize, DefaultSubscriber<Response<List<ProductDetails>>> cb);

    /**
     * 搜索产品。
     */
    void searchProducts(int page, int pageSize, String keyword, DefaultSubscriber<Response<List<ProductDetails>>> cb);

    /**
     * Load products of a specific brand.
     *
     * @param brandId  the brand id
     * @param page     the page index
     * @param pageSize the quantity of page size
     */
    void loadProductsByBrand(String brandId, int page, int pageSize, DefaultSubscriber<Response<List<ProductDetails>>> cb);

    /**
     * Load hot products.
     */
    void loadProductsByCategory(String categoryId, DefaultSubscriber<Response<List<ProductDetails>>> cb);

    /**
     * 加载相关产品信息。
     */
    void loadRelatedProducts(int pageIndex, int pageSize, String productId, DefaultSubscriber<Response<List<ProductDetails>>> cb);

    /**
     * Returns one ProductDetails, the same type the list loaders return per item; product_id is
     * the same id other calls name productId.
     */
    void loadProductDetail(String product_id, DefaultSubscriber<Response<ProductDetails>> cb);

    /**
     * Stats come from a separate call, so a screen needing details and stats issues two requests.
     */
    void loadProductStats(String product_id, DefaultSubscriber<Response<ProductStats>> cb);

    /**
     * 收藏产品。
     *
     * @param productId the product id
     * @param cb        the callback to be invoked
     */
    void favoriteProduct(String productId, DefaultSubscriber<Response<Void>> cb);

    /**
     * 取消收藏产品。
     *
     * @param productId the product id
     * @param cb        the callback to be invoked
     */
    void unfavoriteProduct(String productId, DefaultSubscriber<Response<Void>> cb);

    /**
     * @param productId the product id
     * @param cb        the callback to be invoked
     */
    void reportProduct(String productId, DefaultSubscriber<Response<Void>> cb);

}
