package com.lorbetro.model.api;

import com.lorbetro.model.beans.inventory.Inventory;
import com.lorbetro.model.beans.inventory.InventoryDetail;
import com.lorbetro.net.DefaultSubscriber;

import java.util.List;

import retrofit2.Response;

/**
 * Every call takes the owning userId first, then inventoryId wherever one inventory is addressed.
 * Only the two loaders page, with pageIndex and pageSize. createInventory and updateInventory send
 * products as a String array of ids and hand back the resulting Inventory. restock_time is a
 * String, not a long like the time fields elsewhere. loadInventory, though given an itemId,
 * returns a whole Inventory.
 */
public interface InventoryService {
    /**
     * 查询库存列表。
     *
     * @param userId    the user id
     * @param pageIndex the page index
     * @param pageSize  the quantity of page size
     * @param callback  the callback to be invoked
     */
    void loadInventories(String userId, int pageIndex, int pageSize, DefaultSubscriber<Response<List<Inventory>>> callback);

    /**
     * 查询库存明细。
     *
     * @param userId      the user id
     * @param inventoryId the inventory id
     * @param pageIndex   the page index
     * @param pageSize    the quantity of page size
     * @param callback    the callback to be invoked
     */
    void loadInventoryDetail(String userId, String inventoryId, int pageIndex, int pageSize, DefaultSubscriber<Response<InventoryDetail>> callback);

    /**
     * 删除库存。
     *
     * @param userId      the user id
     * @param inventoryId the inventory id
     * @param callback    the callback to be invoked
     */
    void deleteInventory(String userId, String inventoryId, DefaultSubscriber<Response<Void>> callback);

    /**
     * 更新库存状态。
     *
     * @param userId      the user id
     * @param inventoryId the inventory id
     * @param status      the status
     * @param cb          the callback to be invoked
     */
    void updateInventoryStatus(String userId, String inventoryId, String status, DefaultSubscriber<Response<Void>> cb);

    /**
     * 新建库存。
     *
     * @param userId       the user id
     * @param name         the name
     * @param scene        the scene type
     * @param restock_time 再次采购时间
     * @param productIds   the array of product ids
     * @param cb           the callback to be invoked
     */
    void createInventory(String userId, String name, String scene, String restock_time, String[] productIds, DefaultSubscriber<Response<Inventory>> cb);

    /**
     * 更新库存信息。
     *
     * @param userId      the user id
     * @param inventoryId the inventory id
     * @param productIds  the array of product ids
     * @param cb          the callback to be invoked
     */
    void updateInventory(String userId, String inventoryId, String name, String[] productIds, DefaultSubscriber<Response<Inventory>> cb);

    /**
     * 删除一项库存。
     *
     * @param userId      the user id
     * @param inventoryId the inventory id
     * @param itemId      the item id
     * @param cb          the callback to be invoked
     */
    void removeInventoryItem(String userId, String inventoryId, String itemId, DefaultSubscriber<Response<Void>> cb);

    /**
     * 操作一项库存
     *
     * @param userId      the user id
     * @param inventoryId the inventory id
     * @param itemId      the item id
     * @param cb          the callback to be invoked
     */
    void loadInventory(String userId, String inventoryId, String itemId, DefaultSubscriber<Response<Inventory>> cb);
}
