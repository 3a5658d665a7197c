/*
 * Stores the user's Inventory items as one JSON array under the "inventory" key of the "usr_data"
 * preferences file, which the other user caches also use. getInstance must be called before
 * getInventory, because only the constructor sets the static preferences field. addInventory and
 * removeInventory read the array, change it on an io thread while holding the static lock, and
 * emit the result to a subscriber that saves it and logs the new size.
 */
package com.lorbetro.usercache;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbetro.androidlib.util.LogUtil;
import com.lorbetro.model.beans.inventory.Inventory;
import com.lorbetro.net.DefaultSubscriber;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * 用户清单缓存
 */
@Deprecated
public class InventoryCache {

    /**
     * Shared by getInstance and both change methods. Holding it across the read, the check and the
     * emit keeps two concurrent changes from both reading the old list and overwriting each other.
     */
    private static final Object lock = new Object();

    private static InventoryCache instance;
    static final   Gson           gson = new Gson();
    static         SharedPreferences preferences;

    public static InventoryCache getInstance(Context context) {
        // The outer lock makes the null check and the creation atomic; the inner block re-enters
        // the same monitor, which Java allows.
        synchronized (lock) {
            if (instance == null) {
                synchronized (lock) {
                    instance = new InventoryCache(context);
                }
            }
        }
        return instance;
    }

    private InventoryCache(Context context) {
        preferences = context.getSharedPreferences("usr_data", Context.MODE_PRIVATE);
    }

    /**
     * 获取清单列表
     */
    @Nullable
    public List<Inventory> getInventory() {
        List<Inventory> result = null;
        // With no stored key the method returns null, so callers must handle that case before
        // iterating.
        String json = preferences.getString("inventory", null);
        if (json != null)
            result = gson.fromJson(json, new TypeToken<List<Inventory>>() { }.getType());
        return result;
    }

    /**
     * 增加清单
     */
    public void addInventory(final Inventory inventory) {
        // The body runs only when the subscribe call below is made, and then on an io thread, so
        // the stored array may not include the item when this method returns.
        Observable.create(new Observable.OnSubscribe<List<Inventory>>() {
            @Override
            public void call(Subscriber<? super List<Inventory>> subscriber) {
                synchronized (lock) {
                    List<Inventory> list = getInventory() == null ? new ArrayList<Inventory>() : getInventory();
                    //检查是否已经有对应清单
                    boolean add = true;
                    for (Inventory value : list) {
                        // Matching is by id: with stored ids [1, 2], adding 2 sets add to false
                        // and nothing is emitted or written, while adding 3 saves [1, 2, 3] and
                        // logs 3.
                        if (value.getId().equals(inventory.getId())) {
                            add = false;
                            break;
                        }
                    }
                    if (add) {
                        list.add(inventory);
                        subscriber.onNext(list);
                    }
                }
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.immediate()).subscribe(new DefaultSubscriber<List<Inventory>>() {
            @Override
            public void onNext(List<Inventory> inventories) {
                // Schedulers.immediate delivers onNext on the emitting io thread, and apply
                // updates memory at once, so the next read inside the lock already sees this
                // array.
                preferences.edit().putString("inventory", gson.toJson(inventories)).apply();
                LogUtil.debug("增加清单 " + inventory.getName() + ",现有清单数 :" + inventories.size());
            }
        });
    }

    /**
     * 删除清单
     */
    public void removeInventory(final Inventory inventory) {
        Observable.create(new Observable.OnSubscribe<List<Inventory>>() {
            @Override
            public void call(Subscriber<? super List<Inventory>> subscriber) {
                synchronized (lock) {
                    List<Inventory> list = getInventory() == null ? new ArrayList<Inventory>() : getInventory();
                    // break right after remove ends the loop before the iterator moves on over the
                    // shortened list, so only the first matching id is dropped.
                    for (Inventory cur : list) {
                        if (cur.getId().equals(inventory.getId())) {
                            list.remove(cur);
                            break;
                        }
                    }
                    // Always emitted, so even a miss rewrites the array. If nothing was stored, an
                    // empty array is saved and getInventory then returns an empty list.
                    subscriber.onNext(list);
                }
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.immediate()).subscribe(new DefaultSubscriber<List<Inventory>>() {
            @Override
            public void onNext(List<Inventory> inventories) {
                preferences.edit().putString("inventory", gson.toJson(inventories)).apply();
                LogUtil.debug("删除清单 " + inventory.getName() + ",现有清单数 :" + inventories.size());
            }
        });
    }
}
