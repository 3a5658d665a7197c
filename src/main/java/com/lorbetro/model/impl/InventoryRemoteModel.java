/*
 * Forwards inventory list requests to one Retrofit endpoint per method and hands the Response to
 * the subscriber. Methods that carry content first pack title, brief and barcodeList into an
 * InventoryRequest body, while the others pass only ids and options. The listing and detail calls
 * page with maxTime and offset.
 */
package com.lorbetro.model.impl;

import com.lorbetro.model.api.InventoryService;
import com.lorbetro.model.beans.inventory.Inventory;
import com.lorbetro.model.beans.inventory.InventoryDetail;
import com.lorbetro.model.beans.inventory.InventoryRequest;
import com.lorbetro.net.DefaultSubscriber;
import com.lorbetro.net.RetrofitClient;

import java.util.List;

import retrofit2.Response;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Thin wrapper over net.service.InventoryService; every call takes sortType first and uses the same io then
 * main-thread scheduler chain.
 */
public class InventoryRemoteModel implements InventoryService {

    /**
     * Fully qualified because this class implements a model.api interface that is also named
     * InventoryService.
     */
    private com.lorbetro.net.service.InventoryService inventoryService;

    public InventoryRemoteModel() {
        inventoryService = RetrofitClient.getRetrofit()
                .create(com.lorbetro.net.service.InventoryService.class);
    }

    @Override
    public void loadInventories(String sortType, int maxTime, int offset, DefaultSubscriber<Response<List<Inventory>>> subscriber) {
        inventoryService.getInventories(sortType, maxTime, offset)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void loadInventoryDetail(String sortType, String listId, int maxTime, int offset, DefaultSubscriber<Response<InventoryDetail>> subscriber) {
        // Requests one list by listId, with maxTime and offset paging its content; the body is a
        // single InventoryDetail.
        inventoryService.getInventoryDetail(sortType, listId, maxTime, offset)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void deleteInventory(String sortType, String listId, DefaultSubscriber<Response<Void>> subscriber) {
        // Response<Void> has no body, so the outcome is read only from the HTTP status.
        inventoryService.deleteInventory(sortType, listId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void updateInventoryStatus(String sortType, String listId, String action, DefaultSubscriber<Response<Void>> subscriber) {
        // action is sent as given; which values are accepted is decided by the server.
        inventoryService.checkInventoryProduct(sortType, listId, action)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void createInventory(String sortType, String listId, String title, String brief, String[] barcodeList, DefaultSubscriber<Response<Inventory>> observer) {
        // This method and the next build the body the same way; they differ in that this one also
        // sends listId.
        InventoryRequest request = new InventoryRequest(title, brief, barcodeList);
        inventoryService.updateInventory(sortType, listId, request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void updateInventory(String sortType, String title, String brief, String[] barcodeList, DefaultSubscriber<Response<Inventory>> subscriber) {
        InventoryRequest request = new InventoryRequest(title, brief, barcodeList);
        // Only sortType and the body are sent here; no listId.
        inventoryService.createInventory(sortType, request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void removeInventoryItem(String sortType, String listId, String barcode, DefaultSubscriber<Response<Void>> subscriber) {
        // One item is identified by its barcode within listId, and no body comes back.
        inventoryService.updateInventoryProduct(sortType, listId, barcode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void loadInventory(String sortType, String listId, String barcodeList, DefaultSubscriber<Response<Inventory>> subscriber) {
        // barcodeList is a single String here, unlike the String[] used to build request bodies,
        // and the Response carries an Inventory.
        inventoryService.deleteInventoryProduct(sortType, listId, barcodeList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
