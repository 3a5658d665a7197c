/*
 * Declares Retrofit calls for products: single lookups, paged lists, search, brand listings, a
 * user's liked products and the like toggle. Two pairs share a path. getProductsByCategory and
 * searchProducts both GET products, one with category_id and one with q. getLikedProductList and
 * getLikedProducts send identical requests.
 */
package com.lorbetro.net.service;

import com.lorbetro.model.beans.product.ProductDetails;
import com.lorbetro.model.beans.product.ProductStats;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The three like calls on products/{id}/like return Response<Void>, with no user id in the path.
 * GET answers by status code, PUT sets the like and DELETE clears it.
 */
public interface ProductService {

    @GET("products/{product_id}")
    Observable<Response<ProductDetails>> getProductById(@Path("product_id") String productId);

    @GET("products/new")
    Observable<Response<List<ProductDetails>>> getNewProducts(@Query("offset") int offset, @Query("limit") int limit);

    /**
     * Stats come from a separate stat path and are mapped to ProductStats, not ProductDetails.
     */
    @GET("products/{product_id}/stat")
    Observable<Response<ProductStats>> getProductStats(@Path("product_id") String productId);

    /**
     * A null categoryId is dropped from the query, leaving only offset and limit.
     */
    @GET("products")
    Observable<Response<List<ProductDetails>>> getProductsByCategory(@Query("offset") int offset, @Query("limit") int limit, @Query("category_id")
            String categoryId);

    /**
     * Takes no offset or limit, so this request carries no paging parameters.
     */
    @GET("brands/{brands_id}/products")
    Observable<Response<List<ProductDetails>>> getBrandProducts(@Path("brands_id") String brandId);

    /**
     * A null query sends products with only offset and limit, the same request as
     * getProductsByCategory with a null category.
     */
    @GET("products")
    Observable<Response<List<ProductDetails>>> searchProducts(@Query("offset") int offset, @Query("limit") int limit, @Query("q") String query);

    /**
     * 检查该产品是否被用户喜欢
     */
    @GET("products/{product_id}/like")
    Observable<Response<Void>> isProductLiked(@Path("product_id") String productId);

    /**
     * 喜欢这个产品
     */
    @PUT("products/{product_id}/like")
    Observable<Response<Void>> updateProductLike(@Path("product_id") String productId);

    /**
     * 取消喜欢这个产品
     */
    @DELETE("products/{product_id}/like")
    Observable<Response<Void>> deleteProductLike(@Path("product_id") String productId);


    /**
     * 获取指定用户喜欢产品的列表，使用用户 id 作为路径参数。
     */
    @GET("users/{userId}/likes")
    Observable<Response<List<ProductDetails>>> getLikedProductList(@Path("userId") String userId, @Query("offset") int
            offset, @Query("limit") int limit);


    /**
     * Same path and parameters as getLikedProductList.
     */
    @GET("users/{userId}/likes")
    Observable<Response<List<ProductDetails>>> getLikedProducts(@Path("userId") String userId, @Query("offset") int
            offset,
                                                   @Query("limit") int limit);

}
