/*
 * Keeps the products the user liked as a JSON array under the "like" key of the private "usr_data"
 * preferences file. getInstance must run first, because only the constructor assigns the static
 * preferences field that getLikes and the change methods use. Unlike the other user caches,
 * addLike and removeLike save the array inside the OnSubscribe body while holding the static lock.
 * The subscriber, observed on the io scheduler, only logs the new count.
 */
package com.lorbetro.usercache;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbetro.androidlib.util.LogUtil;
import com.lorbetro.model.beans.product.ProductDetails;
import com.lorbetro.net.DefaultSubscriber;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * 用户喜欢
 */
@Deprecated
public class ProductLikeCache {

    /**
     * Guards singleton creation and each read-modify-write of the like list, so concurrent adds
     * and removes run one after another on the latest array.
     */
    private static final Object lock = new Object();

    private static ProductLikeCache instance;
    static final   Gson             gson = new Gson();
    static         SharedPreferences preferences;

    public static ProductLikeCache getInstance(Context context) {
        synchronized (lock) {
            if (instance == null) {
                synchronized (lock) {
                    instance = new ProductLikeCache(context);
                }
            }
        }
        return instance;
    }

    private ProductLikeCache(Context context) {
        preferences = context.getSharedPreferences("usr_data", Context.MODE_PRIVATE);
    }

    /**
     * 获取喜欢的商品列表
     */
    @Nullable
    public List<ProductDetails> getLikes() {
        List<ProductDetails> list = null;
        // Returns null while no likes have ever been stored or after clearLikes. Each call parses
        // a fresh list.
        String json = preferences.getString("like", null);
        if (json != null)
            list = gson.fromJson(json, new TypeToken<List<ProductDetails>>() { }.getType());
        return list;
    }

    /**
     * 增加喜欢
     */
    public void addLike(final ProductDetails details) {
        // Runs on an io thread after the subscribe call below, so the like may not be saved yet
        // when this method returns.
        Observable.create(new Observable.OnSubscribe<List<ProductDetails>>() {
            @Override
            public void call(Subscriber<? super List<ProductDetails>> subscriber) {
                synchronized (lock) {
                    List<ProductDetails> list = getLikes() == null ? new ArrayList<ProductDetails>() : getLikes();
                    //检查是否已经有对应product
                    boolean add = true;
                    for (ProductDetails value : list) {
                        // Likes are unique by id: stored ids [7, 9] plus 9 saves and emits
                        // nothing, while stored ids [7, 9] plus 8 saves [7, 9, 8] and logs 3.
                        if (value.getId().equals(details.getId())) {
                            add = false;
                            break;
                        }
                    }
                    if (add) {
                        list.add(details);
                        // Saved before onNext and inside the lock, so storage does not depend on
                        // the logging subscriber.
                        preferences.edit().putString("like", gson.toJson(list)).apply();
                        subscriber.onNext(list);
                    }
                }
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new DefaultSubscriber<List<ProductDetails>>() {
            @Override
            public void onNext(List<ProductDetails> likes) {
                LogUtil.debug("增加商品 " + details.getName() + ",现有商品数 :" + likes.size());
            }
        });
    }

    public void clearLikes() {
        // Removes the key, so getLikes returns null until the next addLike.
        preferences.edit().remove("like").apply();
    }

    /**
     * 删除喜欢
     */
    public void removeLike(final ProductDetails details) {
        Observable.create(new Observable.OnSubscribe<List<ProductDetails>>() {
            @Override
            public void call(Subscriber<? super List<ProductDetails>> subscriber) {
                synchronized (lock) {
                    List<ProductDetails> list = getLikes() == null ? new ArrayList<ProductDetails>() : getLikes();
                    for (ProductDetails cur : list) {
                        if (cur.getId().equals(details.getId())) {
                            // Only the first match is removed, and break stops iterating right
                            // after the list is changed.
                            list.remove(cur);
                            break;
                        }
                    }
                    // Written even when no id matched. With nothing stored this saves an empty
                    // array, after which getLikes returns an empty list rather than null.
                    preferences.edit().putString("like", gson.toJson(list)).apply();
                    subscriber.onNext(list);
                }
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new DefaultSubscriber<List<ProductDetails>>() {
            @Override
            public void onNext(List<ProductDetails> likes) {
                LogUtil.debug("删除商品 " + details.getName() + ",现有商品数 :" + likes.size());
            }
        });
    }
}
