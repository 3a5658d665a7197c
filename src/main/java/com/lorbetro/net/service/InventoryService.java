/*
 * Declares Retrofit calls for a user's lists and the products in each list. Paths nest from
 * users/{id}/lists down to one list and then to one product in it. On each path, the HTTP verb
 * picks the action: GET reads, POST creates, PATCH edits, PUT adds and DELETE removes. Every id is
 * a string that Retrofit URL-encodes into the path, so a slash inside an id stays part of that
 * segment.
 */
package com.lorbetro.net.service;

import com.lorbetro.model.beans.inventory.Inventory;
import com.lorbetro.model.beans.inventory.InventoryDetail;
import com.lorbetro.model.beans.inventory.InventoryRequest;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * createInventory and updateInventory both send an InventoryRequest that Gson turns into JSON. The
 * GET, PUT and DELETE calls on a product inside a list share one path. PUT and the GET check
 * return Response<Void>, so their result is the status code alone. DELETE returns the Inventory
 * body. Only getInventories and getInventoryDetail take offset and limit.
 */
public interface InventoryService {

    /**
     * 获取指定用户的清单列表，使用用户 id 作为路径参数。
     */
    @GET("users/{userId}/lists")
    Observable<Response<List<Inventory>>> getInventories(@Path("userId") String userId, @Query("offset") int offset,
                                             @Query("limit") int limit);

    /**
     * 创建一个新的清单，使用用户 id 作为路径参数。
     */
    @POST("users/{user_id}/lists")
    Observable<Response<Inventory>> createInventory(@Path("user_id") String user_id, @Body InventoryRequest inventoryRequest);

    /**
     * 删除指定用户的指定清单，使用用户 id 和清单 id 作为路径参数。
     */
    @DELETE("users/{user_id}/lists/{list_id}")
    Observable<Response<Void>> deleteInventory(@Path("user_id") String userId, @Path("list_id") String listId);

    /**
     * 获取指定用户的清单指定清单 id 的具体清单列表，使用用户 id 作为路径参数。
     */
    @GET("users/{user_id}/lists/{list_id}")
    Observable<Response<InventoryDetail>> getInventoryDetail(@Path("user_id") String userId, @Path("list_id") String listId,
            @Query("offset") int offset, @Query("limit") int limit);

    /**
     * 修改指定清单的名称或描述。
     */
    @PATCH("users/{user_id}/lists/{list_id}")
    Observable<Response<Inventory>> updateInventory(@Path("user_id") String user_id, @Path("list_id") String list_id, @Body InventoryRequest
            inventoryRequest);

    /**
     * 添加指定产品到用户的指定清单中，使用用户 id、清单 id 和产品 id 作为路径参数。
     */
    @PUT("users/{user_id}/lists/{list_id}/{product_id}")
    Observable<Response<Void>> updateInventoryProduct(@Path("user_id") String user_id, @Path("list_id") String list_id,
            @Path("product_id") String product_id);

    /**
     * 从用户的指定清单中删除指定产品，使用用户 id、清单 id 和产品 id 作为路径参数。
     */
    @DELETE("users/{user_id}/lists/{list_id}/{product_id}")
    Observable<Response<Inventory>> deleteInventoryProduct(@Path("user_id") String user_id, @Path("list_id") String list_id,
            @Path("product_id") String product_id);


    /**
     * 检查用户的指定清单中是否有指定产品，使用用户 id、清单 id 和产品 id 作为路径参数。
     */
    @GET("users/{user_id}/lists/{list_id}/{product_id}")
    Observable<Response<Void>> checkInventoryProduct(@Path("user_id") String user_id, @Path("list_id") String list_id,
            @Path("product_id") String product_id);


}
